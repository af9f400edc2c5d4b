package com.alleria.ewa.onboarding.impl.ordercard;

/**
 * Has no members. Hilt_EwaOrderCardFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EwaOrderCardFragment_GeneratedInjector {
}
