package com.alleria.rewards.impl.earnedrewards;

/**
 * Has no members. Hilt_EarnedRewardsFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EarnedRewardsFragment_GeneratedInjector {
}
