package com.alleria.ewa.onboarding.impl.qualifications;

/**
 * Has no members. Hilt_QualificationsFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface QualificationsFragment_GeneratedInjector {
}
