package com.alleria.wallet.savings.impl.intro;

/**
 * Declares no members; Hilt_SavingsIntroFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface SavingsIntroComponent {
}
