/*
 * Zero-argument provider that reads one of three view-model properties from the activity. It reads
 * the property each time it is invoked, not when it is constructed.
 */
package app.lannovia

import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model factory (0), store (1) or creation extras (other). */
public class ViewModelSource(
    public val activity: ZalroTecCoordinatorActivity,
    public val mode: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
