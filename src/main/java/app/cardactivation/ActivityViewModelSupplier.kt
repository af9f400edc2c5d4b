/*
 * Zero-argument function returning one of the activity's view model objects, chosen by its fixed
 * index: 0 the factory, 1 the store, any other value the creation extras.
 */
package app.cardactivation

import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity

internal class ActivityViewModelSupplier(
    val activity: CardActivationCoordinatorActivity,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.index) {
            0 -> this.activity.defaultViewModelProviderFactory
            1 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
    }
}
