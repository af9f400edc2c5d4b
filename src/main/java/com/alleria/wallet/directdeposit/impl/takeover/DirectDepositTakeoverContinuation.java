package com.alleria.wallet.directdeposit.impl.takeover;

import com.alleria.networking.api.models.Either;

import coroutines.Continuation;
import api.ApiRequest;

public final class DirectDepositTakeoverContinuation extends Continuation {
	public Either savedEither;
	public int savedIndex;
	public int savedCount;
	public int savedOffset;
	public ApiRequest collector;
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
		// The incoming value is stored before re-entry so loadTakeOverState can read it from this
		// continuation.
		this.suspendResult = obj;
		// Sets the top bit on each resume and keeps the lower bits. This continuation is then
		// passed back into loadTakeOverState.
		this.labelFlags |= Integer.MIN_VALUE;
		return DirectDepositTakeOverViewModel.loadTakeOverState(
			this.owner,
			this
		);
	}
}
