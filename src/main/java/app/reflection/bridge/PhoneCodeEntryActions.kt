package app.reflection.bridge

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput

/** System back, or the back icon. */
data object Input_SystemBackButtonOrIconPressed : OnboardingAction

/** The close button of the screen. */
data object HandleCloseClick : OnboardingAction

/** "Resend code". */
data object HandleResendClick : OnboardingAction

/** "Get help": opens the help sheet. */
data object HandleGetHelpClick : OnboardingAction

/** The help sheet was dismissed (back or a tap outside it). */
data object HandleBottomSheetDismiss : OnboardingAction

/** The close button of the help sheet. */
data object HandleSheetCloseClick : OnboardingAction

/** The help sheet's "change phone number" row. */
data object HandleChangePhoneNumberClick : OnboardingAction

/** The help sheet's sign-up row. */
data object HandleSignUpClick : OnboardingAction

/** The help sheet's troubleshooting row. */
data object HandleTroubleshootingClick : OnboardingAction

/** Effect: the screen sends [output] to its coordinator. */
data class OutputEvent(val output: PhoneCodeEntryOutput) : OnboardingEvents
