/*
 * Empty marker type that makes goal details components a ViewEffect.
 */
package com.alleria.wallet.savings.impl.goaldetails;

import app.coordinator.ViewEffect;

public interface GoalDetailsComponent extends ViewEffect {
}
