package com.alleria.galvemex.impl.landing;

/**
 * Has no members. Hilt_GalveMexLandingFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GalveMexLandingFragment_GeneratedInjector {
}
