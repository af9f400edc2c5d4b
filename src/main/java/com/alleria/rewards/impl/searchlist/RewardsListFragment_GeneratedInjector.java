package com.alleria.rewards.impl.searchlist;

/**
 * Has no members. Hilt_RewardsListFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface RewardsListFragment_GeneratedInjector {
}
