/*
 * Marker interface that places payout state under ViewStateParcelable without adding members.
 */
package app.onboarding.persona;

import app.coordinator.ViewStateParcelable;

public interface PayoutEventListener
extends ViewStateParcelable {}
