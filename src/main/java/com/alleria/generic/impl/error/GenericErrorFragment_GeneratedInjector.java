package com.alleria.generic.impl.error;

/**
 * Has no members. Hilt_GenericErrorFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GenericErrorFragment_GeneratedInjector {
}
