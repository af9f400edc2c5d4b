package com.alleria.rewards.impl.map;

/**
 * Has no members. Hilt_RewardsMapFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsMapFragment_GeneratedInjector {
}
