package com.alleria.onboarding.weltafen.impl.welcome;

/**
 * The injector of WeltaFenWelcomeFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_WeltaFenWelcomeFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface WeltaFenWelcomeComponent {
}
