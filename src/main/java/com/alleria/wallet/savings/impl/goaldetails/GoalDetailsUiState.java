/*
 * Marker for goal details screen states that adds nothing to ViewStateParcelable.
 */
package com.alleria.wallet.savings.impl.goaldetails;

import app.coordinator.ViewStateParcelable;

public interface GoalDetailsUiState extends ViewStateParcelable {
}
