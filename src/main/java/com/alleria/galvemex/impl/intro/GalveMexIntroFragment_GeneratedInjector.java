package com.alleria.galvemex.impl.intro;

/**
 * Declares no members; Hilt_GalveMexIntroFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GalveMexIntroFragment_GeneratedInjector {
}
