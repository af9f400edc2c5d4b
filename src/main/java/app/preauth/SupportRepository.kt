/*
 * Changes the stored support preferences by running the caller's transform inside a DataStore
 * update.
 */
package app.preauth

import app.support.SupportLocalStorage
import com.alleria.models.api.support.SupportPreferences

class SupportRepository(
    private val supportLocalStorage: SupportLocalStorage
) {

    suspend fun saveSupportData(update: (SupportPreferences) -> SupportPreferences) {
        supportLocalStorage.dataStore.updateData { update.invoke(it) }
    }
}
