package com.alleria.onboarding.base.api.entry.email;

/**
 * The injector of EmailEntryFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_EmailEntryFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface EmailEntryComponent {
}
