/*
 * An action value that wraps one PlaidCoordinatorInput.UpdateLink. Its equality and hash come from
 * that input, and its text form reads NavigateToPlaidCoordinator(input=…).
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput;

public final class NavigateToPlaidCoordinatorAction implements CardControlsData {
    public final PlaidCoordinatorInput.UpdateLink input;

    public NavigateToPlaidCoordinatorAction(final PlaidCoordinatorInput.UpdateLink input) { this.input = input; }
    /**
     * Two actions are equal when their inputs are equal by equals, not only when they are the same
     * object.
     */
    @Override public final boolean equals(final Object o) { if (this == o) return true; return o instanceof NavigateToPlaidCoordinatorAction && input.equals(((NavigateToPlaidCoordinatorAction) o).input); }
    @Override public final int hashCode() { return input.hashCode(); }
    @Override public final String toString() { return "NavigateToPlaidCoordinator(input=" + input + ")"; }
}
