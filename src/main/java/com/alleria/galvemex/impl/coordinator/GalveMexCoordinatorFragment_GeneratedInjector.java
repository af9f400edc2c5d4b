package com.alleria.galvemex.impl.coordinator;

/**
 * Has no members. Hilt_GalveMexCoordinatorFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GalveMexCoordinatorFragment_GeneratedInjector {
}
