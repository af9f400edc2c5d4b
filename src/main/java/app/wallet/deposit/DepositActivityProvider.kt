/*
 * On each call, returns one view-model part of the deposit coordinator activity, chosen by
 * qualifier: 0 gives the default provider factory, 1 gives the ViewModelStore, and anything else
 * gives the default creation extras.
 */
package app.wallet.deposit

import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity

internal class DepositActivityProvider(
    private val coordinatorActivity: DepositCoordinatorActivity,
    private val viewModelQualifier: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (this.viewModelQualifier) {
            0 -> this.coordinatorActivity.defaultViewModelProviderFactory
            1 -> this.coordinatorActivity.viewModelStore
            else -> this.coordinatorActivity.defaultViewModelCreationExtras
        }
}
