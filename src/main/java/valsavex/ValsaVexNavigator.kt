package valsavex

import android.app.Activity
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
}
