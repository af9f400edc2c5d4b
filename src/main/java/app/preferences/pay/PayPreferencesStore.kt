package app.preferences.pay

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.preferences.api.PayPreferencesOwner
import androidx.datastore.migrations.SharedPreferencesMigration
import app.preferences.PreferencesMigration
import com.alleria.models.api.pay.PayPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import serialization.MoshiSerializer

class PayPreferencesStore constructor(
    private val context: Context,
    moshi: Moshi
) : PayPreferencesOwner {

    /**
     * Data is stored under the name "pay_preferences", and the converter falls back to an empty
     * PayPreferences(). An unreadable file is replaced by an empty PayPreferences(), and the
     * legacy shared preferences are migrated in on first read.
     */
    private val Context.payPreferences: DataStore<PayPreferences> by dataStore(
        fileName = "pay_preferences",
        serializer = MoshiSerializer(moshi, PayPreferences::class.java, PayPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { PayPreferences() },
        // The migration from the legacy "BranchMessenger" shared preferences.
        produceMigrations = { context ->
            listOf<DataMigration<PayPreferences>>(
                SharedPreferencesMigration(
                    context,
                    "BranchMessenger",
                    setOf("BACKUP_BALANCE_SHOULD_SHOW_GUIDED_TOUR"),
                    migrate = { view, old -> PreferencesMigration(3, 9, null).invoke(view, old) as PayPreferences }
                )
            )
        },
    )

    /** The stored preferences, first the current value, then each change. */
    val preferences: Flow<PayPreferences>
        get() = context.payPreferences.data

    /** Stores the preferences [transform] makes of the current ones. */
    suspend fun update(transform: suspend (PayPreferences) -> PayPreferences) {
        context.payPreferences.updateData(transform)
    }

    /**
     * Logout leaves the pay preferences as they are.
     */
    override suspend fun clear() = Unit
}
