package com.alleria.wallet.card.impl.cardcontrols;

/**
 * Saves the resume value and re-enters handleAddToGooglePay with itself, so that call continues
 * from label.
 */
public final class ToggleLockContinuation extends Fm.c_2 {
  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public ToggleLockContinuation(CardControlsViewModel viewModel, Fm.c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the state machine.
    label |= Integer.MIN_VALUE;
    return CardControlsViewModel.handleAddToGooglePay(this.this$0, this);
  }
}
