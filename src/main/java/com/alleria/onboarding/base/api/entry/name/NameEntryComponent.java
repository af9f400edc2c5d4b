package com.alleria.onboarding.base.api.entry.name;

/**
 * The injector of NameEntryFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_NameEntryFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface NameEntryComponent {
}
