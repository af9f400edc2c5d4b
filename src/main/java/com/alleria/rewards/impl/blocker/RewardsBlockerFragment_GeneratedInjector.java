package com.alleria.rewards.impl.blocker;

/**
 * Has no members. Hilt_RewardsBlockerFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsBlockerFragment_GeneratedInjector {
}
