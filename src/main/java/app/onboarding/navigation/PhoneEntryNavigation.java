/*
 * Marker type; NavigateToLanding, NavigateToPhoneNumberEntry, PopUpToPhoneEntry and
 * ShowResendTimeoutToastAction implement it.
 */
package app.onboarding.navigation;


public interface PhoneEntryNavigation extends ConversationScreenCoordinator {
}
