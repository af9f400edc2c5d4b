package com.alleria.wallet.card.impl.cardcontrols;

/**
 * Stores the resumed value, then hands itself back to loadTokens to continue from label.
 */
public final class ConfirmLockContinuation extends Fm.c_2 {
  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public ConfirmLockContinuation(CardControlsViewModel viewModel, Fm.c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return CardControlsViewModel.loadTokens(this.this$0, this);
  }
}
