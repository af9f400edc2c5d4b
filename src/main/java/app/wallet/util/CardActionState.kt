package app.wallet.util

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Listener for remote config updates registered by its owner (app.config2.RemoteConfigFeatures):
 * a real-time update activates the fetched values so later reads see them; an error is logged.
 */
class CardActionState(
    private val owner: Any,
    private val kind: Int,
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        FirebaseRemoteConfig.getInstance().activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Log.w(owner.javaClass.simpleName, "Remote config update failed ($kind)", error)
    }
}
