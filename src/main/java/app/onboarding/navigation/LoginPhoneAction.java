/*
 * Empty marker type with no members; SendLoginPhoneCode implements it.
 */
package app.onboarding.navigation;

public interface LoginPhoneAction {
}
