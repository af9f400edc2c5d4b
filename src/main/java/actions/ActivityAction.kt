package actions

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity

/**
 * A no-argument callback bound to an activity, chosen by [kind] (R8 merged the activities' small
 * lambdas into one class). Kind 3 is the update-phone loader's back press (app.coroutine.ScreenContent
 * kind 0): it goes back the way the activity's own NavigateBack effect does.
 */
class ActivityAction(@JvmField val activity: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (activity as UpdatePhoneCoordinatorActivity).popBackStackOrFinish()
            else -> throw IllegalArgumentException("No action for kind $kind")
        }
    }
}
