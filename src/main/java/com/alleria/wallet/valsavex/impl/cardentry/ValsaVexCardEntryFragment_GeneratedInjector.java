package com.alleria.wallet.valsavex.impl.cardentry;

/**
 * Declares no members; Hilt_ValsaVexCardEntryFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface ValsaVexCardEntryFragment_GeneratedInjector {
}
