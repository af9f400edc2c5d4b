package com.alleria.wallet.savings.impl.goaldetails;

/**
 * Declares no members; Hilt_GoalDetailsFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GoalDetailsSubcomponent {
}
