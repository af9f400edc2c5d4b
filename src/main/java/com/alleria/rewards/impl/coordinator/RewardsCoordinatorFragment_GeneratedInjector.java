package com.alleria.rewards.impl.coordinator;

/**
 * Has no members. Hilt_RewardsCoordinatorFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsCoordinatorFragment_GeneratedInjector {
}
