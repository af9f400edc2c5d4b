/*
 * Runs one of several jobs, picked by the selector, on the object passed to invoke, using the
 * stored extra, callback and enabled flag. Selector 0 fills a ScreenState so the deposit
 * coordinator opens, selector 1 fills a LazyListScope with the earned-rewards list, and selector 2
 * hands a wallet navigation on to WalletCoordinatorFragment. Any other selector, including the 3
 * that the Address constructor sets, goes to CoordinatorLambda with the same four values.
 */
package app.dispatch

// Kinds 0 to 2 of the R8-merged CoordinatorLambda (deposit screen, rewards list, wallet forwarding):
// no file builds them under this name now, and the classes they need (the deposit coordinator,
// the rewards list items) are not in the build yet. Kind 3, the one WalletOnboardingCoordinatorActivity
// uses, stands in CoordinatorLambda.kt, and invoke hands it on there. This file is not in the
// build until the screens that own these kinds take them over.

import androidx.compose.foundation.lazy.LazyListScope
import app.actions.DetailsAction
import semaphore.ComposableRendererCases
import app.destination.TorteZoCoordinatorOutput
import app.navigation.fragments.ScreenState
import app.lists.ListItemLambda
import app.lists.ListKeyLambda
import app.rewards.earned.CardContentLambda
import app.rewards.earned.EarnedRewardsContentValues
import app.rewards.earned.Reward
import app.rewards.earned.RewardItemLambda
import app.rewards.earned.RewardsComposables
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.NavigateToUberDepositTransactionsAction
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput

/**
 * What extra and callback hold depends on the selector, so each case casts them; a mismatched pair
 * throws ClassCastException when invoke runs, not when the object is built.
 */
class CoordinatorLambdaCases(selector: Int, extra: Any?, callback: Any?, enabled: Boolean) : (Any?) -> Unit {
    private val selector: Int = selector
    private val extra: Any? = extra
    private val callback: Any? = callback
    private val enabled: Boolean = enabled

    /**
     * Fixes selector 2: the fragment is stored as extra and the action as callback.
     */
    constructor(arg1: WalletCoordinatorFragment, arg2: NavigateToUberDepositTransactionsAction, enabled: Boolean) : this(2, arg1, arg2, enabled)

    /**
     * The arguments are reordered here: arg2 (the Address) becomes extra, arg3 the callback and
     * arg1 the enabled flag, under selector 3.
     */
    constructor(arg1: Boolean, arg2: Address, arg3: Any) : this(3, arg2, arg3, arg1)

    override fun invoke(target: Any?) {
        // The target is a ScreenState for 0, a LazyListScope for 1 and a TorteZoCoordinatorOutput
        // for 2.
        when (selector) {
            0 -> {
                val action = extra as DetailsAction
                val config = callback as AnimationType.Present
                val result = target as ScreenState
                // The ScreenState is filled in place, so the caller reads destination, input and
                // config from the object it passed.
                result.destination = DepositCoordinatorActivity::class.java
                // The enabled flag is passed on as logOutNotification.
                result.input = DepositCoordinatorInput(
                    source = action,
                    logOutNotification = enabled
                )
                result.config = config
            }
            1 -> {
                val content = extra as EarnedRewardsContentValues
                // This cast is unchecked, so a lambda of another shape fails only when it is
                // called.
                val onRewardClick = callback as (Reward) -> Unit
                val scope = target as LazyListScope
                val enabledState = enabled
                // The card lambda is built once per invoke and shared by the card item.
                val cardItem = CardContentLambda(content, enabledState, onRewardClick)
                scope.item { cardItem.invoke() }

                val pendingRewards: List<Reward>? = content.pendingRewards
                // A null or empty pending list adds a single fixed item in place of the pending
                // rows.
                if (pendingRewards != null && pendingRewards.isNotEmpty()) {
                    val pendingList: List<Reward> = pendingRewards
                    scope.items(
                        pendingList.size,
                        key = ListKeyLambda(5, pendingList),
                        itemContent = {
                            RewardItemLambda(pendingList, enabledState).invoke(it)
                        }
                    )
                } else {
                    scope.item { RewardsComposables.singletonLambda2() }
                }

                // This item is added whether or not there are pending rewards.
                scope.item { RewardsComposables.singletonLambda3() }
                val historyRewards: List<Reward>? = content.historyRewards
                // A null history list skips its header, its rows and its closing item, but an
                // empty list still adds the header and the closing item.
                if (historyRewards != null) {
                    val historyList: List<Reward> = historyRewards
                    scope.item { (ComposableRendererCases(item = content, count = 10)).invoke() }
                    scope.items(
                        historyList.size,
                        key = ListKeyLambda(6, historyList),
                        itemContent = {
                            ListItemLambda(historyList, onRewardClick, 3).invoke(it)
                        }
                    )
                    scope.item { RewardsComposables.singletonLambda4() }
                }

                val pastYears: List<Reward>? = content.pastRewards
                // Past rewards follow the same rule as history: null adds nothing, while an empty
                // list still gets both fixed items.
                if (pastYears != null) {
                    val pastList: List<Reward> = pastYears
                    scope.item { RewardsComposables.singletonLambda5() }
                    scope.items(
                        pastList.size,
                        key = ListKeyLambda(7, pastList),
                        itemContent = {
                            ListItemLambda(pastList, onRewardClick, 4).invoke(it)
                        }
                    )
                    scope.item { RewardsComposables.singletonLambda6() }
                }

            }
            2 -> {
                // The enabled flag goes on as logOutNotification here too.
                val fragment = extra as WalletCoordinatorFragment
                val action = callback as NavigateToUberDepositTransactionsAction
                // The target must be a TorteZoCoordinatorOutput or this cast throws.
                WalletCoordinatorFragment.forwardUberDepositTransactionsNavigation(ownerFragment = fragment, uberDepositTransactionsAction = action, logOutNotification = enabled, torteZoCoordinatorOutput = target as TorteZoCoordinatorOutput)
            }
            else -> CoordinatorLambda(selector, extra, callback, enabled).invoke(target)
        }
    }
}
