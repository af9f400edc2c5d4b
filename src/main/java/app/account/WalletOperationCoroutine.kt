package app.account

import delegates.EitherFallbackResolver
import delegates.EitherNullResolver
import app.intro.IntroHost
import app.model.Success
import app.pager.ScrollableSlider
import app.pager.WalletPageStore
import app.scroll.IntroPager
import app.session.UserSessionProvider
import app.altano.ActiveButtonState
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.savings.impl.intro.ScrollToPageCoroutine

// caseId selects which suspend block runs against the given target.
class WalletOperationCoroutine(
    private val caseId: Int,
    private val target: Any,
    private val index: Int,
) {
    suspend fun invokeSuspend(): Any? {
        // Each case casts target to its own type; a caseId paired with the wrong target throws
        // ClassCastException.
        return when (caseId) {
            0 -> {
                val disputeEither = (target as WalletCardAccountLoader).disputeBalanceRepository.disputeBalanceManager
                    .fetchDisputeBalance()
                EitherFallbackResolver.resolveOrFallback(disputeEither, index)
            }

            1 -> {
                // index is one-based here, so 1 loads page 0.
                ScrollableSlider.loadPage(target as WalletPageStore, index - 1)
                Unit
            }

            2 -> {
                val viewModel = target as ConnectedAccountsViewModel
                val ebtState = viewModel.loadConnectedAccounts()
                // Without an EBT account no balance call is made and the result is an empty
                // success.
                if (ebtState.hasEbtAccount) {
                    EitherNullResolver.resolveOrNull(viewModel.valsaVexHandler.valsaVexManager.fetchBalance())
                } else {
                    Success(null)
                }
            }

            3 -> {
                val viewModel = target as WalletMainViewModel
                val cachedPrograms = viewModel.loadStateHolder().rewardPrograms
                // Cached reward programs are returned without a network call; only a null cache
                // triggers a fetch.
                if (cachedPrograms != null) {
                    Success(cachedPrograms)
                } else {
                    viewModel.rewardsRepository.rewardsManager.fetchFormattedTotal(
                        (viewModel.authHandler as UserSessionProvider).getUserId()
                    )
                }
            }

            else -> {
                val introHost = target as IntroHost
                val introPager = introHost.action
                // kind 0 holds an IntroPager, any other kind a ScrollableSlider.
                when (introPager.kind) {
                    0 -> IntroPager.scrollTo(introPager.value as IntroPager, index)
                    else -> {
                        val slider = introPager.value as ScrollableSlider
                        slider.scrollToPage(ActiveButtonState.Default, ScrollToPageCoroutine(slider, index, null, 2))
                    }
                }
                // Scroll cases return Unit, not a result.
                Unit
            }
        }
    }
}
