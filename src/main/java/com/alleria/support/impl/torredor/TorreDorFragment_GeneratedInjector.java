package com.alleria.support.impl.torredor;

/**
 * Has no members. Hilt_TorreDorFragment.inject() only casts the fragment component to this type,
 * so the component (app.di2.ScreenComponent) must implement it.
 */
public interface TorreDorFragment_GeneratedInjector {
}
