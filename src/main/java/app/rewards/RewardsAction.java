/*
 * Marker interface placing rewards actions under ViewEffect; it declares no members.
 */
package app.rewards;

import app.coordinator.ViewEffect;

public interface RewardsAction extends ViewEffect {}
