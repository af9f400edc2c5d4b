/*
 * Answers which bottom-navigation tabs the current location offers, using location preferences
 * cached in memory. A background load started at construction fills the cache, or a blocking load
 * does so on the first read if that load has not finished. Each refresh replaces the cache.
 */
package app.preauth

import app.locationstorage.LocationLocalStorage
import app.suspend.LocationRepository as LocationRepositoryContract
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.location.NavigationSettings
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class LocationRepository(
    private val locationLocalStorage: LocationLocalStorage,
    dispatcher: CoroutineDispatcher
) : LocationRepositoryContract {

    /**
     * Null until a load finishes; after that it holds the last value loaded or written through
     * refreshPreferences.
     */
    private var preferences: LocationPreferences? = null

    init {
        CoroutineScope(dispatcher).launch {
            preferences = loadPreferences()
        }
    }

    private suspend fun loadPreferences() = locationLocalStorage.getPreferences().first()

    /**
     * Each tab check returns true only when some settings entry of the current location has that
     * tab's route as its id.
     */
    override fun hasGalveMexTab(): Boolean = navigationSettings().any {
        it.id == BottomNavigationTab.GalveMex.route
    }

    override fun hasEwaTab(): Boolean = navigationSettings().any { it.id == BottomNavigationTab.Ewa.route }

    override fun hasWalletTab(): Boolean = navigationSettings().any { it.id == BottomNavigationTab.Wallet.route }

    private fun navigationSettings(): List<NavigationSettings> {
        val preferences = getPreferences()
        // Settings are keyed by location id. A location with no entry gives an empty list, so
        // every tab check returns false for it.
        return preferences.navigationSettings[preferences.locationId].orEmpty()
    }

    override fun getPreferences(): LocationPreferences {
        if (preferences == null) {
            /**
             * The loading coroutine started in init may not have finished yet,
             * so load [preferences] synchronously here.
             */
            runBlocking {
                preferences = loadPreferences()
            }
        }

        // Always non-null at this point, because either the init load or the blocking load above
        // has set it.
        return preferences!!
    }

    override suspend fun refreshPreferences(modifier: (LocationPreferences) -> LocationPreferences) {
        // Writes through storage and caches the preferences that updateData returns, so later tab
        // checks see the change without reading storage again.
        preferences = locationLocalStorage.updateData(modifier)
    }

}
