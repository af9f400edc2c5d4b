package app.wallet.deposit.transform

import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder

/**
 * The deposit coordinator's two updates, chosen by [kind]: 16 marks the cash deposit learn-more as
 * seen in the wallet preferences; 17 marks the coordinator state as learn-more-only (cash deposit
 * is open, so learn-more opened from it only closes again).
 */
class DepositTransform<T>(private val kind: Int) : (T) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): T = when (kind) {
        16 -> (value as WalletPreferences).copy(hasSeenCashDepositLearnMore = true) as T
        else -> (value as DepositCoordinatorStateHolder).copy(isLearnMoreOnly = true) as T
    }
}
