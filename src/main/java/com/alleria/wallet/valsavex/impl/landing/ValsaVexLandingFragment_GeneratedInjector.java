package com.alleria.wallet.valsavex.impl.landing;

/**
 * Declares no members; Hilt_ValsaVexLandingFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface ValsaVexLandingFragment_GeneratedInjector {
}
