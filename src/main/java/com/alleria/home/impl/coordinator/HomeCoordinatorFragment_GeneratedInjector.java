package com.alleria.home.impl.coordinator;

/**
 * Has no members. Hilt_HomeCoordinatorFragment.inject() only casts the fragment component to this
 * type, so the component (app.di2.ScreenComponent) must implement it.
 */
public interface HomeCoordinatorFragment_GeneratedInjector {
}
