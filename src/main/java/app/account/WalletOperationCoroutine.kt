/*
 * Runs one of five suspend operations, chosen by caseId, on an untyped target, and returns either
 * an Either result or Unit for the pager scrolls. target must be the type its case casts to, or
 * the cast throws ClassCastException. index is handed to the fallback resolver in case 0 and is a
 * page number in the pager cases.
 */
package app.account

import delegates.EitherFallbackResolver
import delegates.EitherNullResolver
import app.model.Success
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateHolder
import com.alleria.wallet.savings.impl.intro.ScrollToPageCoroutine
import androidx.compose.foundation.pager.PagerState

// caseId selects which suspend block runs against the given target. Case 1 and the last case are
// the savings intro's pager scrolls (as ScrollToPageCoroutine does them), on a PagerState.
class WalletOperationCoroutine(
    private val caseId: Int,
    private val target: Any,
    private val index: Int,
) {
    suspend fun invokeSuspend(): Any? {
        return when (caseId) {
            0 -> {
                val disputeEither = (target as WalletCardAccountLoader).disputeBalanceRepository
                    .getDisputeBalance()
                EitherFallbackResolver.resolveOrFallback(disputeEither, index)
            }

            1 -> {
                (target as PagerState).animateScrollToPage(index - 1)
                // Returning Unit gives callers a non-null result once the scroll finishes.
                Unit
            }

            2 -> {
                val viewModel = target as ConnectedAccountsViewModel
                val ebtState = viewModel.getStateHolder() as ConnectedAccountsStateHolder
                // Without an EBT card account no balance request is made and the result is
                // Success(null).
                if (ebtState.ebtCardAccount != null) {
                    EitherNullResolver.resolveOrNull(viewModel.valsaVexRepository.fetchValsaVexBalance())
                } else {
                    Success(null)
                }
            }

            3 -> {
                val viewModel = target as WalletMainViewModel
                val cachedPrograms = (viewModel.getStateHolder() as WalletMainStateHolder).rewardPrograms
                // Reward programs already held in the state holder are reused; only when none are
                // cached does it fetch them for the signed-in user's id.
                if (cachedPrograms != null) {
                    Success(cachedPrograms)
                } else {
                    viewModel.rewardsRepository.fetchRewards(
                        viewModel.authHandler.userId
                    )
                }
            }

            else -> {
                // Jumps to page index without animation (PagerState.scrollToPage, which the
                // shrunk build had inlined here).
                (target as PagerState).scrollToPage(index)
                Unit
            }
        }
    }
}
