package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.conversation.ConverterHolder
import app.navigation.NavigationActionHandler2
import app.config2.RetryPolicy
import app.storage.UserLocalStorage
import com.alleria.models.api.user.UserPreferences
import com.squareup.moshi.Moshi

class UserPreferencesRepository(
    private val context: Context,
    moshi: Moshi,
) : UserLocalStorage {

    override suspend fun read() {
        // The identity update leaves the data unchanged but forces the store to open and run its
        // migrations.
        context.userPreferences.updateData { it }
    }

    /**
     * Changing fileName would point at a new file and leave existing data behind.
     * UserPreferences() is the value used when there is no stored data.
     */
    private val preferencesStore = dataStore(
        fileName = "user_preferences",
        serializer = ConverterHolder(moshi, UserPreferences::class.java, UserPreferences()),
        corruptionHandler = RetryPolicy(NavigationActionHandler2(4), 13),
        produceMigrations = NavigationActionHandler2(5),
    )

    /**
     * The delegate yields one DataStore per file for the process.
     */
    private val Context.userPreferences: DataStore<UserPreferences> by preferencesStore
}
