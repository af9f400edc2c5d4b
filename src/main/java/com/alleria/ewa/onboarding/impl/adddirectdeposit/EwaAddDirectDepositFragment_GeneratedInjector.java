package com.alleria.ewa.onboarding.impl.adddirectdeposit;

/**
 * Has no members. Hilt_EwaAddDirectDepositFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EwaAddDirectDepositFragment_GeneratedInjector {
}
