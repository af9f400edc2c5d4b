/*
 * Wraps the two takeover buttons as a Kotlin Function0. The selector chooses which static handler
 * on DirectDepositTakeoverFragment runs for the stored fragment.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import kotlin.jvm.functions.Function0;

public final class DirectDepositTakeoverAction implements Function0 {
	public final DirectDepositTakeoverFragment fragment;
	public final int selector;

	public DirectDepositTakeoverAction(
		DirectDepositTakeoverFragment directDepositTakeoverFragment,
		int i
	) {
		this.selector = i;
		this.fragment = directDepositTakeoverFragment;
	}

	@Override
	public final Object invoke() {
		// Selector 0 runs onFirstButtonClick, and any other value, such as 1 or 7, runs
		// onSecondButtonClick.
		switch (this.selector) {
			case 0:
				return DirectDepositTakeoverFragment.onFirstButtonClick(
					this.fragment
				);
			default:
				return DirectDepositTakeoverFragment.onSecondButtonClick(
					this.fragment
				);
		}
	}
}
