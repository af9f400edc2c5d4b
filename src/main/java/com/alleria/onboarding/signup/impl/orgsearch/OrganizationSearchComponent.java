package com.alleria.onboarding.signup.impl.orgsearch;

/**
 * The injector of OrganizationSearchFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_OrganizationSearchFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface OrganizationSearchComponent {
}
