package com.alleria.wallet.card.impl.cardcontrols;

/**
 * Saves the resume value and re-enters onAddToGooglePayClicked with itself, so that call continues
 * from label.
 */
public final class ToggleLockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public ToggleLockContinuation(CardControlsViewModel viewModel, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the state machine.
    label |= Integer.MIN_VALUE;
    return this.this$0.onAddToGooglePayClicked(this);
  }
}
