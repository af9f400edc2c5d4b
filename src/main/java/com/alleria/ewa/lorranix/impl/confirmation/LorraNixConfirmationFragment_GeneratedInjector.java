package com.alleria.ewa.lorranix.impl.confirmation;

/**
 * Has no members. Hilt_LorraNixConfirmationFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface LorraNixConfirmationFragment_GeneratedInjector {
}
