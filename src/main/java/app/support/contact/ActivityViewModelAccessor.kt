package app.support.contact

import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory, store or creation extras, chosen by kind
internal class ActivityViewModelAccessor(
    private val activity: ContactSupportCoordinatorActivity,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Kind 0 gives the factory and 1 the store; any other value, even negative, gives the creation
     * extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
