/*
 * Holds the takeover screen's single loading flag with value-based equality.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import app.coordinator.ViewState;

import androidx.fragment.app.L0_2;

public final class DirectDepositTakeoverViewState implements ViewState {
	public final boolean isLoading;

	public DirectDepositTakeoverViewState(boolean isLoading) {
		this.isLoading = isLoading;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equal at once for the same reference. Otherwise another type is unequal, and two states
		// match only when isLoading agrees.
		if (this != obj) {
			if (!(obj instanceof DirectDepositTakeoverViewState)) {
				return false;
			}

			DirectDepositTakeoverViewState directDepositTakeoverViewState =
				(DirectDepositTakeoverViewState) obj;
			return this.isLoading == directDepositTakeoverViewState.isLoading;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Depends only on isLoading, as equals does, so equal states hash alike.
		return Boolean.hashCode(this.isLoading);
	}

	@Override
	public final String toString() {
		return L0_2.p(
			"DirectDepositTakeOverViewState(isLoading=",
			")",
			this.isLoading
		);
	}
}
