package com.alleria.onboarding.base.impl.appintroduction;

/**
 * The injector of AppIntroductionFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_AppIntroductionFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface AppIntroductionComponent {
}
