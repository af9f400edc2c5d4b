package com.alleria.onboarding.signup.impl.locationsearch;

/**
 * The injector of LocationSearchFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_LocationSearchFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface LocationSearchComponent {
}
