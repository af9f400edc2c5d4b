package com.alleria.ewa.core.impl.main;

import app.coordinator.ViewEffect;

/**
 * Marker type for navigation effects of the main screen; NavigateToLorraNix is one.
 */
public interface EwaMainNavigationEvent extends ViewEffect {
}
