package F2

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration

/**
 * androidx.datastore's SharedPreferencesMigration constructor in its compiled default-argument form
 * (app/ui/ConfigBlock kinds 4, 6 and 28): [defaults] bit 8 leaves [shouldRunMigration] at the
 * library's default (always run). [migrate] is one of app.preferences.PreferencesMigration's kinds.
 */
fun c_2(
    context: Context,
    sharedPreferencesName: String,
    keysToMigrate: Set<String>,
    shouldRunMigration: (suspend (Any?) -> Boolean)?,
    migrate: suspend (Any?, Any?) -> Any?,
    defaults: Int,
): SharedPreferencesMigration<Any?> {
    val migration: suspend (androidx.datastore.migrations.SharedPreferencesView, Any?) -> Any? = { view, current -> migrate(view, current) }
    return if (defaults and 8 != 0 || shouldRunMigration == null) {
        SharedPreferencesMigration(context, sharedPreferencesName, keysToMigrate, migrate = migration)
    } else {
        SharedPreferencesMigration(context, sharedPreferencesName, keysToMigrate, shouldRunMigration, migration)
    }
}
