package com.alleria.onboarding.signup.impl.cardprompt;

/**
 * The injector of SignUpInstantCardPromptFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_SignUpInstantCardPromptFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface SignUpInstantCardPromptComponent {
}
