package app.wallet.onboarding2

import android.os.Parcelable
import com.alleria.models.api.terms.Term
import kotlinx.parcelize.Parcelize

/** The primer screen's events, handed to WalletOnboardingViewModel.onEvent. */
sealed interface WalletOnboardingViewEvent {
    /** The screen no longer needs to stay on top of the stack. */
    object OnForgetThisScreenCalled : WalletOnboardingViewEvent

    /** Back was pressed; [shouldRemoveSwitch] hides the flag switch. */
    data class BackClicked(val shouldRemoveSwitch: Boolean) : WalletOnboardingViewEvent

    /** Back was pressed on the terms primer. */
    object BackClickedFromTermsPrimer : WalletOnboardingViewEvent
}

/** The primer screen's inputs, handed to WalletOnboardingViewModel.onInput. */
sealed interface WalletOnboardingViewInput {
    /** Sign-up was tapped: a hybrid card is checked first, any other starts with an auth link for [qrCode]. */
    data class OnStartSignupClick(val isHybrid: Boolean, val isDeviceV2: Boolean, val qrCode: String?) : WalletOnboardingViewInput

    /** The terms to show on the card terms primer. */
    data class FetchTermsData(val supportedLocales: List<Term>) : WalletOnboardingViewInput

    /** The login came back; only a V2-eligible device goes on to the terms sign-up. */
    data class OnSuccessfulLoginRedirect(val isDeviceV2Eligible: Boolean) : WalletOnboardingViewInput

    /** The hybrid wallet check ended with [gate]; [source] names where the hybrid onboarding came from. */
    data class OnHybridWalletCheckComplete(val source: String?, val gate: HybridGate, val qrCode: String?) : WalletOnboardingViewInput
}

/** The primer was closed; [shouldOpenNativeOnboarding] after a failed QR scan. */
@Suppress("ClassName")
data class v2OnboardingPrimerCloseClicked(val shouldOpenNativeOnboarding: Boolean) : WalletOnboardingViewInput

/** The outcome of the hybrid wallet check. */
enum class HybridGate { PROCEED_GENERATE, PROCEED_SIGNUP, ALREADY_ACTIVATED, FEATURE_DISABLED, CHECK_FAILED }

/** Where a hybrid onboarding came from. */
@Parcelize
data class HybridOnboardingSource(val id: String) : Parcelable

/** The paycard feature the primer offers; [isPaycardV2] turns off when the V2 gate fails. */
@Parcelize
data class PrimerFeature(val isPaycardV2: Boolean) : Parcelable

/** Runs the hybrid wallet check (V2 device: [isDeviceV2Eligible]). */
data class NavigateToHybridWalletCheck(val isDeviceV2Eligible: Boolean) : NavigationAction

/** Makes an auth link for [qrCode]. */
data class GenerateAnAuthLink(val qrCode: String?) : NavigationAction

/** Starts the terms sign-up. */
object OnStartTermsSignup : NavigationAction

/** The card is already activated: shows the activated card. */
object RedirectToAlreadyActivatedCard : NavigationAction

/** The V2 gate failed. */
@Suppress("ClassName")
object v2GateFailedEvent : NavigationAction

/** A failed QR scan; [shouldOpenNativeOnboarding] opens the native onboarding instead. */
data class HybridQrScannerFailed(val shouldOpenNativeOnboarding: Boolean) : NavigationAction

/** A base view event ([event]) emitted as a navigation action. */
data class EventWrapper(val event: BaseViewEvent) : NavigationAction

/** Events every screen shows the same way. */
sealed class BaseViewEvent {
    /** A remote call failed. */
    sealed class RemoteAPIError : BaseViewEvent() {
        /** A failure the user cannot resolve (the generic error). */
        class NonResolvableError : RemoteAPIError()
    }
}

/** The saved-state key that keeps the primer on top of the stack. */
const val KEEP_THIS_SCREEN_AT_TOP_KEY = "keep_this_screen_at_top_key"
