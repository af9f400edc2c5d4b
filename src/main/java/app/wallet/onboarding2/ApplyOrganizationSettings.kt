package app.wallet.onboarding2

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

/**
 * This applies organization settings to the coordinator state.
 *
 * @param organizationSettings The [OrganizationSettings] to apply to the coordinator state.
 * @param shippingInfo The [ShippingInfo] to apply to the coordinator state.
 */
internal class ApplyOrganizationSettings(
  private val organizationSettings: OrganizationSettings?,
  private val shippingInfo: ShippingInfo?,
) : (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
  override fun invoke(holder: WalletOnboardingCoordinatorStateHolder): WalletOnboardingCoordinatorStateHolder {
    // With null settings there is no physical card requirement, no direct deposit step and
    // PaycardMode.OFF. A physical card is required only when ordering is required and no in-store
    // instant card was looked up. Without initial shipping info, shippingEstimate is null.
    return holder.copy(
      requirePhysicalCard = organizationSettings?.isCardOrderingRequired == true && holder.instantCardLookUpResult == null,
      includeDirectDepositSubmission = organizationSettings?.onboardingIncludeDirectDepositSubmission ?: false,
      shippingEstimate = shippingInfo?.initial?.shippingTimeBusinessDayRange,
      paycardMode = organizationSettings?.paycardMode ?: PaycardMode.OFF,
    )
  }
}
