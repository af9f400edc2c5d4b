/*
 * Continuation for DirectDepositTakeOverViewModel.loadTakeOverState$app. On resume it stores the
 * incoming result and calls that method again, passing itself back in.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.Continuation;
import app.logging.LoggerTagDelegate;

public final class DirectDepositTakeoverContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Either savedEither;
	public int savedIndex;
	public int savedCount;
	public int savedOffset;
	public LoggerTagDelegate collector;
	public Object savedResult;
	public final DirectDepositTakeOverViewModel owner;
	public Object suspendResult;
	public int labelFlags;

	public DirectDepositTakeoverContinuation(
		DirectDepositTakeOverViewModel directDepositTakeOverViewModel,
		Continuation continuation
	) {
		super(continuation);
		this.owner = directDepositTakeOverViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.suspendResult = obj;
		// Sets only the sign bit of labelFlags, leaving the lower bits as they were before the
		// call to loadTakeOverState$app.
		this.labelFlags |= Integer.MIN_VALUE;
		return this.owner.loadTakeOverState$app(
			this
		);
	}
}
