package com.alleria.monetaryinput.impl;

/**
 * Has no members. Hilt_MonetaryInputPadFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface MonetaryInputPadFragment_GeneratedInjector {
}
