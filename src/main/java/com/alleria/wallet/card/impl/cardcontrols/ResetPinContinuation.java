/*
 * Saves the resumed value, marks label's sign bit and re-enters reorderCard with itself, so that
 * call continues from its saved state.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public final class ResetPinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public ResetPinContinuation(CardControlsViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Set on every resume, before reorderCard is called with this continuation.
    label |= Integer.MIN_VALUE;
    return this.this$0.reorderCard(this);
  }
}
