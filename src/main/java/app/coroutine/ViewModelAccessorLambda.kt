/*
 * Returns one of the activity's view model members on each call, chosen by kind: 0 gives the
 * default factory, 1 the store, and any other kind the default creation extras.
 */
package app.coroutine

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity

internal class ViewModelAccessorLambda(

    private val activity: UpdatePhoneCoordinatorActivity,

    private val kind: Int,

    ) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
