package valsavex

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.navigation.startCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity

/** Starts the EBT benefits (ValsaVex) coordinator with [ValsaVexCoordinatorInput]. */
class ValsaVexNavigator {
    fun start(activity: Activity, input: ValsaVexCoordinatorInput) {
        startCoordinatorActivity(activity) {
            clazz = ValsaVexCoordinatorActivity::class.java
            this.input = input
            animationType = AnimationType.Present
        }
    }

    /** The same start, under the name the connected accounts screen calls. */
    fun launchValsaVexCoordinator(activity: Activity, input: ValsaVexCoordinatorInput) = start(activity, input)

    /**
     * The EBT flow as the connected accounts screen opens it: the coordinator starts with an empty
     * input (it decides between adding a card and the landing screen) and [sendResult] runs once the
     * flow returns, whatever its result. The flow is an activity, so [fragmentManager] gets nothing.
     */
    fun launchValsaVex(context: Context, fragmentManager: FragmentManager, sendResult: () -> Unit) {
        val activity = context as ComponentActivity
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "valsavex_flow",
            ActivityResultContracts.StartActivityForResult(),
        ) {
            launcher.unregister()
            sendResult()
        }
        startCoordinatorActivity(activity) {
            clazz = ValsaVexCoordinatorActivity::class.java
            input = ValsaVexCoordinatorInput()
            animationType = AnimationType.Present
            this.launcher = launcher
        }
    }

    /** The same flow, under the name the EBT landing screen calls. */
    fun launch(context: Context, fragmentManager: FragmentManager, sendResult: () -> Unit) =
        launchValsaVex(context, fragmentManager, sendResult)
}
