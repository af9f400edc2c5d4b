/*
 * Supplies one of the coordinator activity's view-model inputs by kind: default factory for 0,
 * view-model store for 1, default creation extras for anything else.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity

class ActivityViewModelSource(private val activity: ValsaVexCoordinatorActivity, private val kind: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> activity.defaultViewModelProviderFactory
      1 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
  }
}
