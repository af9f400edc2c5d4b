package com.alleria.rewards.impl.details;

/**
 * Has no members. Hilt_RewardsDetailsFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsDetailsFragment_GeneratedInjector {
}
