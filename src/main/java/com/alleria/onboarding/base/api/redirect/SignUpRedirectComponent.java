package com.alleria.onboarding.base.api.redirect;

/**
 * The injector of SignUpRedirectFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_SignUpRedirectFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface SignUpRedirectComponent {
}
