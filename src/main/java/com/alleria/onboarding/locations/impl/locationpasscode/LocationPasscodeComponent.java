package com.alleria.onboarding.locations.impl.locationpasscode;

/**
 * The injector of LocationPasscodeFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_LocationPasscodeFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface LocationPasscodeComponent {
}
