package maintenance

import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity

/**
 * Supplies the activity's default view model factory, its view model store or its default
 * creation extras, depending on [selector].
 */
class ActivityViewModelSupplier(
    val activity: ActiveMaintenanceCoordinatorActivity,
    val selector: Int,
) : () -> Any {
    /**
     * Selector 0 gives the factory and 1 the store; every other value, negatives included, gives
     * the creation extras.
     */
    override fun invoke(): Any = when (selector) {
        0    -> activity.defaultViewModelProviderFactory
        1    -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
