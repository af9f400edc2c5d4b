package com.alleria.galvemex.impl.howitworks;

/**
 * Has no members. Hilt_GalveMexHowItWorksFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GalveMexHowItWorksFragment_GeneratedInjector {
}
