package com.alleria.onboarding.base.api.entry.passcode;

/**
 * The injector of PasscodeEntryFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_PasscodeEntryFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface PasscodeEntryComponent {
}
