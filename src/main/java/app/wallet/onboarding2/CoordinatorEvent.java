/*
 * Empty marker type for coordinator events that declares no members.
 */
package app.wallet.onboarding2;

public interface CoordinatorEvent {
}
