package com.alleria.onboarding.base.api.entry.phonenumber;

/**
 * The injector of PhoneNumberEntryFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_PhoneNumberEntryFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface PhoneNumberEntryComponent {
}
