package com.alleria.onboarding.signup.impl.citysearch;

/**
 * The injector of CitySearchFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_CitySearchFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface CitySearchComponent {
}
