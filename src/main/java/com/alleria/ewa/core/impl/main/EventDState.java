package com.alleria.ewa.core.impl.main;

/**
 * Declares no members; Hilt_EwaMainFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EventDState {
}
