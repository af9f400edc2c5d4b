package com.alleria.wallet.onboarding.impl.signup.coordinator

import account.model.BusinessStructure
import account.model.CardType
import android.os.Parcelable
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.base.api.terms.TermsData
import app.coordinator.StateHolder
import app.wallet.onboarding2.CardRoute
import app.wallet.onboarding2.PrimerFeature
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletOnboardingCoordinatorStateHolder(
    val instantCardLookUpResult: InstantCardLookUpResult?,
    val usingLocationLink: Boolean = false,
    val isGooglePayAvailable: Boolean = false,
    val allowFlowCancellation: Boolean,
    val isUpcSignUpFlow: Boolean,
    val isWeltaFenFlow: Boolean = false,
    val isPasscodeConfirmed: Boolean = false,
    val cardAccount: CardAccount?,
    val requirePhysicalCard: Boolean,
    val includeDirectDepositSubmission: Boolean = false,
    val address: Address?,
    val fullName: String,
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange?,
    val kycStatus: KycStatus?,
    val termsData: TermsData?,
    val paycardMode: PaycardMode,
    val accountType: CardType?,
    val hasAddressFromKyc: Boolean,
    val showGalveMex: Boolean = false,
    val isBusinessPremier: Boolean = false,
    val selectedBusinessType: BusinessStructure? = null,
    /** Whether the hold suggestion alert is on screen. */
    val isShowingHoldSuggestionAlert: Boolean = false,
    /** Whether the coordinator waits for a call to finish. */
    val isLoading: Boolean = false,
    /** A navigation waiting to be shown; ResetCoordinatorState clears it. */
    val pendingNavigation: Parcelable? = null,
    /** The step the flow is at. */
    val currentRoute: CardRoute? = null,
    /** Whether Persona runs for additional information. */
    val personaInProgress: Boolean = false,
    /** Whether the user chose to skip the additional information for now. */
    val hasSelectedSkipForNow: Boolean = false,
    /** Whether the user left the terms with back. */
    val hasSelectedBackFromTerms: Boolean = false,
    /** Whether the primer shows the flag switch. */
    val showFlagSwitchButton: Boolean = false,
    /** The paycard feature the primer offers. */
    val feature: PrimerFeature? = null,
) : StateHolder, Parcelable {
    /** A user whose KYC found an existing account. */
    val isReturningUser: Boolean
        get() = kycStatus?.hasExistingAccount == true

    /** Stores the card account the flow created. */
    fun updateProcessedCardAccount(account: CardAccount) = copy(cardAccount = account)

    /** An account without an active card needs a physical card ordered (order confirmation). */
    fun showCardOrderInfo() = copy(requirePhysicalCard = true)
}
