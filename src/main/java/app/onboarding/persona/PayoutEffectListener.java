/*
 * Marker interface that places payout effects under ViewEffect without adding members.
 */
package app.onboarding.persona;

import app.coordinator.ViewEffect;

public interface PayoutEffectListener
extends ViewEffect {}
