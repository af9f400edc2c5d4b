package com.alleria.wallet.card.impl.cardcontrols;

import app.logging.LoggerTagDelegate;

import app.model.ApiError;
import app.model.UnknownError;

import com.alleria.networking.api.models.Either;

/**
 * The Z$, L$ and I$ fields hold the booleans, objects and ints saved across suspension for
 * toggleLock.
 */
public final class CardStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public boolean Z$0;

  public boolean Z$1;

  public String L$0;

  public LoggerTagDelegate L$1;

  public ApiError L$2;

  public Either L$3;

  public UnknownError L$4;

  public int I$0;

  public int I$1;

  public int I$2;

  public Object result;

  public int label;

  public final CardControlsViewModel this$0;

  public CardStatusContinuation(CardControlsViewModel viewModel, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit on label before re-entering toggleLock with itself.
    label |= Integer.MIN_VALUE;
    return this.this$0.toggleLock(false, false, this);
  }
}
