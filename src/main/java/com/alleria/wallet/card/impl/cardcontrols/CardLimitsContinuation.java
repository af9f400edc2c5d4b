package com.alleria.wallet.card.impl.cardcontrols;

import app.logging.LoggerTagDelegate;

import app.model.UnknownError;

import com.alleria.networking.api.models.Either;

/**
 * The I$ and L$ fields keep ints and objects alive across suspension points of refreshCardAccount.
 */
public final class CardLimitsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int I$0;

  public int I$1;

  public int I$2;

  public LoggerTagDelegate L$0;

  public Object L$1;

  public UnknownError L$2;

  public Either L$3;

  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public CardLimitsContinuation(CardControlsViewModel viewModel, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit on label, then resumes refreshCardAccount from this saved state.
    label |= Integer.MIN_VALUE;
    return this.this$0.refreshCardAccount(this);
  }
}
