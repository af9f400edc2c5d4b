/*
 * Untyped state reducer that returns a copy of a coordinator state holder with ebtCardAccount
 * replaced by the stored account, leaving the holder it was given unchanged.
 */
package app.valsavex.navigation

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import kotlin.Function1

/**
 * kind 0 expects an ValsaVexCoordinatorStateHolder; any other value expects a
 * WalletCoordinatorStateHolder, else the cast throws.
 */
class SetEbtCardAccountState(private val account: EbtCardAccount, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(holder: Any): Any {
        // The result's type follows kind, so callers must cast it back to the holder type they
        // passed in.
        return when (kind) {
            0 -> (holder as ValsaVexCoordinatorStateHolder).copy(ebtCardAccount = this.account);
            else -> (holder as WalletCoordinatorStateHolder).copy(ebtCardAccount = this.account);
        }
    }
}
