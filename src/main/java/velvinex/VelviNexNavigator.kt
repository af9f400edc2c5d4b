package velvinex

import android.app.Activity
import android.content.Intent
import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the notification settings (VelviNex) coordinator; it picks the permission screen or the
 * notification controls itself.
 */
class VelviNexNavigator @Inject constructor() {

    fun launchVelviNex(launchContext: Activity) {
        val intent = Intent(launchContext, VelviNexCoordinatorActivity::class.java)
        intent.putExtra("animation_type_key", AnimationType.Push)
        launchContext.startActivity(intent)
        launchContext.overridePendingTransition(AnimationType.Push.enterAnimRes(), AnimationType.Push.exitAnimRes())
    }
}
