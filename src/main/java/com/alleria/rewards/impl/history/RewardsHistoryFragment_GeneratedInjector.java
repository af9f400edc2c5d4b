package com.alleria.rewards.impl.history;

/**
 * Has no members. Hilt_RewardsHistoryFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsHistoryFragment_GeneratedInjector {
}
