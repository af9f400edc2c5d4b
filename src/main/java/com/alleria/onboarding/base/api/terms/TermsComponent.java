package com.alleria.onboarding.base.api.terms;

/**
 * The injector of TermsFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_TermsFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface TermsComponent {
}
