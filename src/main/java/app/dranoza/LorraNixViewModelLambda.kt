package app.dranoza

import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view-model factory, store or creation extras, chosen by kind.
internal class LorraNixViewModelLambda(
    val activity: LorraNixCoordinatorActivity,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Kinds other than 0 and 1 all return the creation extras; no kind raises an error.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
