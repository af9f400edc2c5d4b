package com.alleria.confettisuccess.impl;

/**
 * Has no members. Hilt_ConfettiSuccessFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface ConfettiSuccessFragment_GeneratedInjector {
}
