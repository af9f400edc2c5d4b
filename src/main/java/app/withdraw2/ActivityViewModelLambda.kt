package app.withdraw2

import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity

// Supplies the activity's default factory, store or creation extras, selected by [kind]
class ActivityViewModelLambda(
  val activity: WithdrawCoordinatorActivity,
  val kind: Int
) : () -> Any {
  override fun invoke(): Any {
    // Kind 0 yields the factory, 1 the store, and any other value the creation extras.
    return when (kind) {
      0 -> activity.defaultViewModelProviderFactory
      1 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
  }
}
