package com.alleria.home.impl.maintenance;

/**
 * Has no members. Hilt_ActiveMaintenanceFragment.inject() only casts the fragment component to this
 * type, so the component (app.di2.ScreenComponent) must implement it.
 */
public interface ActiveMaintenanceFragment_GeneratedInjector {
}
