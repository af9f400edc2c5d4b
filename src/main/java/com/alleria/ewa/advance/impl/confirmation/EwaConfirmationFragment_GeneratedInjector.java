package com.alleria.ewa.advance.impl.confirmation;

/**
 * Has no members. Hilt_EwaConfirmationFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EwaConfirmationFragment_GeneratedInjector {
}
