package app.rewards.ui;

import app.coordinator.ViewEffect;

/**
 * Marker interface of the screen spec.
 */
public interface ScreenSpec extends ViewEffect {
}
