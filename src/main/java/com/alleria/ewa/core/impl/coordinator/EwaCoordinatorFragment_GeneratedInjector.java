package com.alleria.ewa.core.impl.coordinator;

/**
 * Has no members. Hilt_EwaCoordinatorFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EwaCoordinatorFragment_GeneratedInjector {
}
