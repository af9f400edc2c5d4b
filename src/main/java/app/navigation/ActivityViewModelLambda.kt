package app.navigation

import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity

/**
 * Hands out the view model provider factory, store or creation extras of [activity],
 * chosen by [kind].
 */
internal class ActivityViewModelLambda(
    val activity: TransactionDetailsCoordinatorActivity,
    val kind: Int
) : () -> Any? {
    /**
     * Kind 0 gives the factory and 1 the store. Any other value gives the creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
