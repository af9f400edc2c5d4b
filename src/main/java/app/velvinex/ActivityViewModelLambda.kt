package app.velvinex

import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view-model factory, store or creation extras, chosen by kind.
class ActivityViewModelLambda(
    val activity: VelviNexCoordinatorActivity,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Any kind other than 0 or 1, including negative values, falls through to the creation
        // extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
