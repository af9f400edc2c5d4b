package handlers

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity

/**
 * A no-argument callback bound to an activity, chosen by [kind]. Kind 0 is the savings loader's back
 * press (app.coroutine.ScreenContent kind 7): it goes back the way the activity's ScreenBack effect does.
 */
class ActivityHandler(@JvmField val activity: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (activity as SavingsCoordinatorActivity).popBackStackOrFinish()
            else -> throw IllegalArgumentException("No handler for kind $kind")
        }
    }
}
