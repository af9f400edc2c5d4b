package app.weltafen.coordinator

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import app.terms.TermsState
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import deeplink.WeltaFenInfo

/**
 * The effects of WeltaFenCoordinatorViewModel under the names it uses, built as the navigation
 * events WeltaFenCoordinatorActivity handles (SignUpNavigationEvent).
 */
@Suppress("FunctionName")
internal object WeltaFenCoordinatorEvent {

    /** An output the coordinator has no branch for: the activity does nothing. */
    val HandleDefaultOutput: SignUpNavigationEvent = UnhandledOutput

    val NavigateBack: SignUpNavigationEvent = weltafen.NavigateBack

    val NavigateToAccountAlreadyActiveBottomSheet: SignUpNavigationEvent = weltafen.NavigateToAccountAlreadyActive

    val NavigateToEmailEntry: SignUpNavigationEvent = weltafen.NavigateToEmailEntry()

    /** The phone code troubleshooting link on the code entry screen. */
    val PhoneCodeEntryStrictVerificationTroubleshootingClicked: SignUpNavigationEvent = weltafen.OpenEmailApp

    fun NavigateToSsnEntry(kycReferenceId: String): SignUpNavigationEvent =
        app.weltafen.coordinator.NavigateToSsnEntry(kycReferenceId)

    /** The phone number entry, suggesting the reserved account's phone. */
    fun NavigateToAccountPhone(accountPhone: String?): SignUpNavigationEvent =
        weltafen.NavigateToPhoneNumberEntry(accountPhone)

    fun NavigateToTerms(currentTerm: TermsState): SignUpNavigationEvent =
        app.weltafen.coordinator.NavigateToTerms(currentTerm)

    fun NavigateToWelcome(welcomeInput: WelcomeInput): SignUpNavigationEvent =
        app.weltafen.coordinator.NavigateToWelcome(welcomeInput)

    fun PopUpToPhoneNumberEntry(): SignUpNavigationEvent = app.weltafen.coordinator.PopUpToPhoneNumberEntry()

    fun ShowToastAndStartCodeResendTimeout(): SignUpNavigationEvent = ShowToastAndStartPhoneCodeResendTimeout()

    fun NavigateToPhoneCodeEntry(input: PhoneCodeEntryInput): SignUpNavigationEvent =
        app.weltafen.coordinator.NavigateToPhoneCodeEntry(input)

    /** With [finishAfterDismissed], dismissing the dialog goes on to the welcome screen ([welcomeInput]). */
    fun ShowErrorDialog(
        dialogContent: DialogContent,
        finishAfterDismissed: Boolean = false,
        welcomeInput: WelcomeInput? = null,
    ): SignUpNavigationEvent = app.weltafen.coordinator.ShowErrorDialog(dialogContent, finishAfterDismissed, welcomeInput)

    fun NavigateToWalletOnboarding(deepLink: WeltaFenInfo): SignUpNavigationEvent =
        app.weltafen.coordinator.NavigateToWalletOnboarding(deepLink)

    fun NavigateToDuplicateEmailBottomSheet(input: DuplicateEmailBottomSheetInput): SignUpNavigationEvent =
        app.weltafen.coordinator.NavigateToDuplicateEmailBottomSheet(input)
}

/** An output without a branch in the coordinator; the activity has no case for it. */
internal data object UnhandledOutput : SignUpNavigationEvent

/** The work the coordinator runs on its dispatcher. */
internal sealed interface WeltaFenCoordinatorAction {
    /** Claims the wallet account (after sign-up). */
    data object FinishCoordinator : WeltaFenCoordinatorAction

    /** Loads the terms to accept. */
    data object RequestTermsData : WeltaFenCoordinatorAction

    /** Requests a sign-up code for the stored phone number; [forResend] when the code screen asked again. */
    data class RequestSignUpPhoneCode(val forResend: Boolean) : WeltaFenCoordinatorAction
}
