package com.alleria.wallet.card.impl.cardcontrols;

/**
 * Stores the resumed value, then re-enters handleTokenAvailability with itself as the
 * continuation.
 */
public final class RefreshCardContinuation extends Fm.c_2 {
  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public RefreshCardContinuation(CardControlsViewModel viewModel, Fm.c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return CardControlsViewModel.handleTokenAvailability(this.this$0, this);
  }
}
