package app.networkconfig

import savings.ContributionKind
import app.savings.ContributionFrequency as Frequency

import app.navigation.fragments.DestinationState

import header.HeaderAction

import app.filestate.ValueWrapper

import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.ewa.PaycardVersion
import com.alleria.models.api.wallet.CardState
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.networking.impl.manager.rewards.model.RewardStatus
import com.alleria.networking.impl.manager.wallet.model.WalletType
import com.alleria.networking.impl.networkfactory.MoshiBuilder
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.atm.impl.limits.AtmLimitsFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment

import marketplace.MarketplaceCategory

import java.time.DayOfWeek

import app.parcel6.DetailsKind
import app.parcel6.OfferCategory
import app.parcel6.OfferLink
import app.parcel6.RewardsHistoryType

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as k_2
import t1.t_2

import account.model.CancelReason
import account.model.CardTier
import account.model.CardType
import account.model.ClosureStatus
import account.model.CustomerType
import account.model.LifecycleStatus
import account.model.WalletProvider

import wallet.feature.AccessibilityFeature
import wallet.feature.AvailabilityRule
import wallet.feature.NetworkFeature

import app.rewards3.SkipInvalidOffersFactory

import taskstatus.TaskStatus

/** Shared function body; [index] selects the configuration step that runs on the input. */
class ApiModuleConfigurator(
    val index: Int,
) : (Any?) -> Any? {
    /**
     * Needed for the unchecked cast in step 15.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        input: Any?,
    ): Any? = when (index) {
        // Each step casts the input to the type it needs, so the wrong type for an index throws
        // ClassCastException. Steps that change the input in place return Unit. Steps 22, 23, 26
        // and 27 return the copy, 28 returns the input itself, and 19 and 20 return whatever those
        // configure calls return. Any unlisted index, including negatives, falls to the
        // ZalroTecFragment destination and needs a DestinationState.
        0 -> {
            (input as MoshiBuilder).addEnum(MarketplaceCategory::class, MarketplaceCategory.UNKNOWN)
            Unit
        }
        1 -> {
            (input as MoshiBuilder).addEnum(CardState::class, CardState.UNKNOWN)
            Unit
        }
        2 -> {
            (input as MoshiBuilder).addEnum(TaskStatus::class, TaskStatus.UNKNOWN)
            Unit
        }
        3 -> {
            (input as MoshiBuilder).addEnum(CustomerType::class, CustomerType.CONSUMER)
            Unit
        }
        // DayOfWeek gets null instead of a named constant, like several enums in steps 7 to 10.
        4 -> {
            (input as MoshiBuilder).apply {
                addEnum(ContributionKind::class, ContributionKind.CONTRIBUTION)
                addEnum(Frequency::class, Frequency.WEEKLY)
                addEnum(DayOfWeek::class, null)
            }
            Unit
        }
        5 -> {
            (input as MoshiBuilder).addEnum(PaycardVersion::class, PaycardVersion.V1)
            Unit
        }
        6 -> {
            (input as NetworkOptions).baseUrl("https://api.appservice.example/galdavo/")
            Unit
        }
        // BaseUrlConfigurator entry 27 uses this set. Only CardType passes a third argument.
        7 -> {
            (input as MoshiBuilder).apply {
                addEnum(CardState::class, CardState.UNKNOWN)
                addEnum(ClosureStatus::class, null)
                addEnum(CancelReason::class, null)
                addEnum(LifecycleStatus::class, null)
                addEnum(CardTier::class, CardTier.STANDARD)
                addEnum(WalletProvider::class, null)
                addEnum(CardType::class, null, true)
                addEnum(CustomerType::class, CustomerType.CONSUMER)
            }
            Unit
        }
        8 -> {
            (input as MoshiBuilder).apply {
                addEnum(AvailabilityRule::class, null)
                addEnum(NetworkFeature::class, null)
                addEnum(AccessibilityFeature::class, null)
            }
            Unit
        }
        9 -> {
            (input as MoshiBuilder).addEnum(WalletType::class, null)
            Unit
        }
        // Step 15 passes this step to configureMoshi. SkipInvalidOffersFactory is added ahead of
        // the enum registrations.
        10 -> {
            (input as MoshiBuilder).apply {
                add(SkipInvalidOffersFactory)
                addEnum(RewardStatus::class, null)
                addEnum(RewardsHistoryType::class, null)
                addEnum(DetailsKind::class, DetailsKind.UNKNOWN)
                addEnum(OfferLink::class, OfferLink.INSTORE)
                addEnum(OfferCategory::class, null)
            }
            Unit
        }
        11 -> {
            (input as NetworkOptions).baseUrl("https://api.appservice.example/auth/")
            Unit
        }
        12 -> {
            (input as NetworkOptions).baseUrl("https://api.appservice.example/usernotification/users/notification/")
            Unit
        }
        13 -> {
            (input as NetworkOptions).baseUrl("https://api.appservice.example/p1/wallet/")
            Unit
        }
        14 -> {
            (input as NetworkOptions).baseUrl("https://api.appservice.example/payout/")
            Unit
        }
        // Same root URL as several BaseUrlConfigurator entries, with a JWT and the step 10 Moshi
        // setup added.
        15 -> {
            (input as NetworkOptions).baseUrl("https://api.appservice.example/")
            input.applyJwt()
            input.configureMoshi(ApiModuleConfigurator(10) as (MoshiBuilder) -> Unit)
            Unit
        }
        // Only checks the type, as step 18 does: any other type throws, and a k_2 input gives
        // Unit.
        16 -> {
            input as k_2
            Unit
        }
        // Steps 17 and 24 and the else branch set a root destination with NoInput. Only 17 sets
        // Present. Step 25 uses Push and is not marked root.
        17 -> {
            (input as DestinationState).apply {
                fragmentClass = AtmLimitsFragment::class.java
                isRoot = true
                withInput(NoInput)
                animation = AnimationType.Present
            }
            Unit
        }
        18 -> {
            input as HeaderAction
            Unit
        }
        19 -> RewardsCoordinatorFragment.configureEarnedRewards(input as DestinationState)
        20 -> RewardsCoordinatorFragment.configureRewardsLanding(input as DestinationState)
        21 -> {
            t_2.j(input as k_2)
            Unit
        }
        // copy leaves the input unchanged, so callers must use the returned value. The same
        // applies to steps 23, 26 and 27.
        22 -> (input as ZalroTecStateHolder).copy(hasLocationPermission = false)
        23 -> (input as CommonPreferences).copy(madeDecisionAboutLocationPermissions = true)
        24 -> {
            (input as DestinationState).apply {
                fragmentClass = ValsaVexEducationFragment::class.java
                isRoot = true
                withInput(NoInput)
            }
            Unit
        }
        25 -> {
            (input as DestinationState).apply {
                fragmentClass = ValsaVexTransferAgreementFragment::class.java
                withInput(NoInput)
                animation = AnimationType.Push
            }
            Unit
        }
        26 -> (input as ValsaVexCoordinatorStateHolder).copy(
            hasPendingTransfer = true,
        )
        27 -> (input as ValsaVexCoordinatorStateHolder).copy(
            hasPendingTransfer = false,
        )
        28 -> input as ValueWrapper
        else -> {
            (input as DestinationState).apply {
                fragmentClass = ZalroTecFragment::class.java
                isRoot = true
                withInput(NoInput)
            }
            Unit
        }
    }
}
