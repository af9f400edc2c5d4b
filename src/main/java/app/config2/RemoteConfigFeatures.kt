/*
 * Serves feature flags from Firebase Remote Config. The init block sets empty defaults, applies a
 * one-hour minimum fetch interval, activates already fetched values and registers an update
 * listener. Flags are read on each property access, and debug builds force them on.
 */
package app.config2

import app.config2.FeatureFlagHandler
import app.logging.tag
import config.BranchBuildConfig
import app.wallet.util.CardActionState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigFeatures(
    private val branchBuildConfig: BranchBuildConfig,
) : FeatureFlagHandler {
    private val firebaseConfig = FirebaseRemoteConfig.getInstance()
    /**
     * 60 × 60 = 3600 seconds, so fetches are throttled to one per hour.
     */
    private val cacheExpirationSeconds = 60 * 60L
    private val logger by tag()

    init {
        // With empty defaults, getBoolean falls back to false for any key that has no fetched
        // value.
        firebaseConfig.setDefaultsAsync(emptyMap<String, Any>())

        val remoteConfigSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = cacheExpirationSeconds
        }
        firebaseConfig.setConfigSettingsAsync(remoteConfigSettings)

        // No fetch is started here. Only previously fetched values are made active.
        firebaseConfig.activate()
        firebaseConfig.addOnConfigUpdateListener(CardActionState(this, 1))
    }

    /**
     * Backed by the "allow_ebt_cash_dev" key.
     */
    override val isValsaVexAllowed: Boolean
        get() = booleanFeatureFlagValue("allow_ebt_cash_dev")

    // The build flag is consulted only when the remote value is off or missing.
    private fun booleanFeatureFlagValue(key: String): Boolean =
        firebaseConfig.getBoolean(key) || branchBuildConfig.isDebug
}
