package com.alleria.onboarding.base.api.welcome;

/**
 * The injector of WelcomeFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_WelcomeFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface WelcomeComponent {
}
