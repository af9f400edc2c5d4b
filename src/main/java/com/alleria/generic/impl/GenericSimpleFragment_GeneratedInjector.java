package com.alleria.generic.impl;

/**
 * Has no members. Hilt_GenericSimpleFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GenericSimpleFragment_GeneratedInjector {
}
