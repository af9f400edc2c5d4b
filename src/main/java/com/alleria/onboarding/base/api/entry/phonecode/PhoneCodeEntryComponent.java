package com.alleria.onboarding.base.api.entry.phonecode;

/**
 * The injector of PhoneCodeEntryFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_PhoneCodeEntryFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface PhoneCodeEntryComponent {
}
