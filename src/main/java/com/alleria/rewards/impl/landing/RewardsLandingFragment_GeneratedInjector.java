package com.alleria.rewards.impl.landing;

/**
 * Has no members. Hilt_RewardsLandingFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsLandingFragment_GeneratedInjector {
}
