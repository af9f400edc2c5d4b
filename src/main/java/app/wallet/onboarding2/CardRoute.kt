package app.wallet.onboarding2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The step of the wallet onboarding the coordinator state is at. */
sealed class CardRoute : Parcelable {
    /** The address from KYC is being confirmed. */
    @Parcelize
    object PrimaryAddress : CardRoute()

    /** The KYC result is shown (no address came with it). */
    @Parcelize
    class KycResult : CardRoute()

    /** The terms are shown ([showClose]), opened from [triggerPoint]. */
    @Parcelize
    data class Terms(val showClose: Boolean, val triggerPoint: TermsTriggerPoint) : CardRoute()
}

/** Where the terms were opened from. */
enum class TermsTriggerPoint { PrimerContinue }

/** The onboarding data is loaded: [organizationSettings] and [shippingInfo] go into the coordinator state. */
internal data class OnboardingDataLoaded(
    val organizationSettings: com.alleria.models.api.ewa.OrganizationSettings?,
    val shippingInfo: com.alleria.models.api.wallet.ShippingInfo?,
) : DetailsState
