package com.alleria.wallet.card.impl.cardcontrols;

import api.ApiRequest;

import app.model.UnknownError;

import com.alleria.networking.api.models.Either;

/**
 * The I$ and L$ fields keep ints and objects alive across suspension points of toggleLock.
 */
public final class CardLimitsContinuation extends Fm.c_2 {
  public int I$0;

  public int I$1;

  public int I$2;

  public ApiRequest L$0;

  public Object L$1;

  public UnknownError L$2;

  public Either L$3;

  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public CardLimitsContinuation(CardControlsViewModel viewModel, Fm.c_2 completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit on label, then resumes toggleLock from this saved state.
    label |= Integer.MIN_VALUE;
    return CardControlsViewModel.toggleLock(this.this$0, this);
  }
}
