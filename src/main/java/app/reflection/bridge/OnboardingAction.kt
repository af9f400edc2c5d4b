package app.reflection.bridge

/**
 * A user action on the phone code entry screen, handed to PhoneCodeEntryViewModel.handleAction.
 */
interface OnboardingAction
