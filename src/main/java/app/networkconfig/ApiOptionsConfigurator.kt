package app.networkconfig

import account.model.CancelReason
import account.model.CardTier
import account.model.CardType
import account.model.ClosureStatus
import account.model.CustomerType
import account.model.LifecycleStatus
import account.model.WalletProvider
import app.parcel6.DetailsKind
import app.parcel6.OfferCategory
import app.parcel6.OfferLink
import app.parcel6.RewardsHistoryType
import app.rewards3.SkipInvalidOffersFactory
import app.savings.ContributionFrequency as Frequency
import com.alleria.models.api.ewa.PaycardVersion
import com.alleria.models.api.wallet.CardState
import com.alleria.networking.impl.manager.rewards.model.RewardStatus
import com.alleria.networking.impl.manager.wallet.model.WalletType
import com.alleria.networking.impl.networkfactory.MoshiBuilder
import com.alleria.networking.impl.networkfactory.NetworkOptions
import benefits.MarketplaceCategory
import savings.ContributionKind
import taskstatus.TaskStatus
import wallet.feature.AccessibilityFeature
import wallet.feature.AvailabilityRule
import wallet.feature.NetworkFeature
import java.time.DayOfWeek

/**
 * The Moshi setup steps of the API clients, under the numbers of the merged [ApiModuleConfigurator]
 * (steps 0-5 and 7-10), which hands them on to this class beside its screen steps that name fragments
 * of every feature: the network stack (BaseUrlConfigurator, [ApiOptionsConfigurator]) uses this class,
 * so that it needs no screen to build a client.
 */
class MoshiSetup(
    val index: Int,
) : (MoshiBuilder) -> Unit {
    override fun invoke(builder: MoshiBuilder) {
        when (index) {
            0 -> builder.addEnum(MarketplaceCategory::class, MarketplaceCategory.UNKNOWN)
            1 -> builder.addEnum(CardState::class, CardState.UNKNOWN)
            2 -> builder.addEnum(TaskStatus::class, TaskStatus.UNKNOWN)
            3 -> builder.addEnum(CustomerType::class, CustomerType.CONSUMER)
            // DayOfWeek gets null instead of a named constant, like several enums in steps 7 to 10.
            4 -> builder.apply {
                addEnum(ContributionKind::class, ContributionKind.CONTRIBUTION)
                addEnum(Frequency::class, Frequency.WEEKLY)
                addEnum(DayOfWeek::class, null)
            }
            5 -> builder.addEnum(PaycardVersion::class, PaycardVersion.V1)
            // Only CardType passes a third argument.
            7 -> builder.apply {
                addEnum(CardState::class, CardState.UNKNOWN)
                addEnum(ClosureStatus::class, null)
                addEnum(CancelReason::class, null)
                addEnum(LifecycleStatus::class, null)
                addEnum(CardTier::class, CardTier.STANDARD)
                addEnum(WalletProvider::class, null)
                addEnum(CardType::class, null, true)
                addEnum(CustomerType::class, CustomerType.CONSUMER)
            }
            8 -> builder.apply {
                addEnum(AvailabilityRule::class, null)
                addEnum(NetworkFeature::class, null)
                addEnum(AccessibilityFeature::class, null)
            }
            9 -> builder.addEnum(WalletType::class, null)
            // SkipInvalidOffersFactory is added ahead of the enum registrations.
            10 -> builder.apply {
                add(SkipInvalidOffersFactory)
                addEnum(RewardStatus::class, null)
                addEnum(RewardsHistoryType::class, null)
                addEnum(DetailsKind::class, DetailsKind.UNKNOWN)
                addEnum(OfferLink::class, OfferLink.INSTORE)
                addEnum(OfferCategory::class, null)
            }
            else -> throw IllegalArgumentException("No Moshi setup step $index")
        }
    }
}

/**
 * The network options of the API clients that the merged configurators hand on to beside their
 * screen steps, under their numbers there: [ApiModuleConfigurator] steps 6 and 11-15, and
 * app.wallet.ui.ScreenConfigurator selectors 25-28. The other clients use [BaseUrlConfigurator].
 */
class ApiOptionsConfigurator(
    val index: Int,
) : (NetworkOptions) -> Unit {
    override fun invoke(options: NetworkOptions) {
        when (index) {
            6 -> options.baseUrl("https://api.appservice.example/galdavo/")
            11 -> options.baseUrl("https://api.appservice.example/auth/")
            12 -> options.baseUrl("https://api.appservice.example/usernotification/users/notification/")
            13 -> options.baseUrl("https://api.appservice.example/p1/wallet/")
            14 -> options.baseUrl("https://api.appservice.example/payout/")
            // Same root URL as several BaseUrlConfigurator entries, with a JWT and the step 10 Moshi
            // setup added.
            15 -> {
                options.baseUrl("https://api.appservice.example/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(10))
            }
            25 -> {
                options.baseUrl("https://sso.walletauth.example/")
                // Only this client drops generic response handling.
                options.removeGenericResponseHandling()
            }
            26 -> options.baseUrl("https://partner-auth.walletapp.example/")
            27 -> {
                options.baseUrl("https://v2api.walletapp.example/p2/wallet/")
                options.applyJwt()
                options.addByteArrayHandling()
            }
            28 -> {
                options.baseUrl("https://v2api.walletapp.example/p2/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(0))
            }
            else -> throw IllegalArgumentException("No API options step $index")
        }
    }
}
