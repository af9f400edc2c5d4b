package com.alleria.onboarding.base.api.persona;

/**
 * The injector of PersonaFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_PersonaFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface PersonaComponent {
}
