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
) : StateHolder, Parcelable
