package app.onboarding.navigation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.navigation.fragments.DestinationState
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import kotlinx.coroutines.launch

/**
 * The UPC onboarding coordinator's screen callbacks, chosen by [kind]. Kind 0 fills the
 * destination of the app introduction screen. Kinds 1 to 7 take a fragment result (the output
 * under "output_key") and hand it to the view model: 1 landing, 2 app introduction, 3 account
 * status, 4 welcome, 5 passcode entry, 6 phone code entry, 7 phone number entry.
 */
@Suppress("DEPRECATION")
internal class UpcFragmentLambda(
    private val activity: UpcOnboardingCoordinatorActivity,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        if (kind == 0) {
            val destination = value as DestinationState
            destination.clazz = AppIntroductionFragment::class.java
            destination.config = AnimationType.Push
            return
        }
        val result = value as Bundle
        val viewModel = activity.viewModel
        when (kind) {
            1 -> viewModel.sendEvent(HandleUpcLandingOutput(result.getParcelable<UpcLandingOutput>(OUTPUT_KEY)))
            2 -> viewModel.sendEvent(HandleAppIntroductionOutput(result.getParcelable<AppIntroductionOutput>(OUTPUT_KEY)))
            3 -> viewModel.sendEvent(HandleAccountStatusOutput(result.getParcelable<AccountStatusOutput>(OUTPUT_KEY)))
            // The welcome screen has a single output, Continue: onboarding is complete.
            4 -> activity.lifecycleScope.launch { viewModel.emitEvent(OnboardingDismissEvent) }
            5 -> result.getParcelable<PasscodeEntryOutput>(OUTPUT_KEY)?.let { output ->
                activity.lifecycleScope.launch { viewModel.handlePasscodeOutput(output) }
            }
            6 -> result.getParcelable<PhoneCodeEntryOutput>(OUTPUT_KEY)?.let { output ->
                activity.lifecycleScope.launch { viewModel.handlePhoneCodeOutput(output) }
            }
            7 -> result.getParcelable<PhoneNumberEntryOutput>(OUTPUT_KEY)?.let { output ->
                activity.lifecycleScope.launch { viewModel.handlePhoneNumberOutput(output) }
            }
            else -> throw IllegalArgumentException("No fragment callback of kind $kind")
        }
    }

    private companion object {
        const val OUTPUT_KEY = "output_key"
    }
}
