/*
 * Keeps the view model and resumption state for checkTokenAvailability. label records where that
 * method left off.
 */
package com.alleria.wallet.card.impl.cardcontrols;

/**
 * Stores the resumed value, then re-enters checkTokenAvailability with itself as the
 * continuation.
 */
public final class RefreshCardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public RefreshCardContinuation(CardControlsViewModel viewModel, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is set on label before re-entry; checkTokenAvailability then receives this same
    // object and reads result and label from it.
    label |= Integer.MIN_VALUE;
    return this.this$0.checkTokenAvailability(this);
  }
}
