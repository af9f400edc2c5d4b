package com.alleria.wallet.savings.impl.goaldetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoalDetailsRefreshContinuation extends ContinuationImpl {

  public GoalDetailsAction continuationDraft;

  public Object result;

  public int label;

  public final GoalDetailsViewModel repository;

  public GoalDetailsRefreshContinuation(GoalDetailsViewModel viewModel, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.repository = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit and keeps the low bits, e.g. label 2 becomes 0x80000002, then re-enters
    // handleSetGoal with this object.
    this.label = this.label | Integer.MIN_VALUE;
    return repository.handleSetGoal(null, this);
  }
}
