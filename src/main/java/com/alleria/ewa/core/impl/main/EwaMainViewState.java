package com.alleria.ewa.core.impl.main;

import app.coordinator.ViewStateParcelable;

/**
 * Marker type for main-screen state; implementations must stay parcelable through
 * ViewStateParcelable.
 */
public interface EwaMainViewState extends ViewStateParcelable {
}
