package com.alleria.wallet.core.impl.coordinator

import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput

// Actions WalletCoordinatorFragment forwards to the wallet coordinator's view model
// (CoordinatorDependencies.emitAction) when a screen or flow it started answers.

/** The reissue (TorteZo) coordinator finished. */
internal data class TorteZoResultAction(val output: TorteZoCoordinatorOutput?) : CoordinatorOutput

/** The direct deposit coordinator finished. */
internal data class DirectDepositResultAction(val output: DirectDepositCoordinatorOutput?) : CoordinatorOutput

/** Wallet onboarding came back (it returns no output). */
internal data object WalletOnboardingResult : CoordinatorOutput

/** Wallet main is on screen. */
internal data object WalletMainNavigatedAction : CoordinatorOutput

/** The KYC status screen answered. */
internal data class KycStatusAction(val output: KycStatusOutput?) : CoordinatorOutput

/** The generic error screen answered. */
internal data class GenericErrorOutputAction(val output: GenericErrorOutput?) : CoordinatorOutput

/** The generic simple screen (account locked) answered. */
internal data class GenericSimpleOutputAction(val output: GenericSimpleOutput?) : CoordinatorOutput

/** The Uber driver app deep link was handed to the system. */
internal sealed interface UberDriverDeepLinkAction : CoordinatorOutput {
    data object LaunchUberDriverAppSuccess : UberDriverDeepLinkAction
}

// Follow-up steps of the wallet activity cards.

/** Starts onboarding for another wallet account. */
internal data class LaunchMultiAccountOnboarding(val fromDeepLink: Boolean, val accountType: String?) : CoordinatorOutput

/** Resumes the card background check: the wallet requirements. */
internal data class CheckRequirements(val subAction: String?) : CoordinatorOutput

/** Tells wallet main that no replacement card was requested. */
internal data object ShowNoCardRequiredView : CoordinatorOutput

/** Tells wallet main that a replacement card was requested. */
internal data object ShowNewCardRequestedView : CoordinatorOutput

/** Reloads the wallet summary and transactions after an instant or standard card was restored. */
internal data class FetchSummaryAndTransactions(val instantCard: Boolean) : CoordinatorOutput
