/*
 * Holds the resumable state for GoalDetailsViewModel.loadGoalDetails: the last result, a label,
 * and slots for a goal, an Either, counters and other locals. Each resume stores the result, marks
 * the label and re-enters loadGoalDetails with this object.
 */
package com.alleria.wallet.savings.impl.goaldetails;

import com.alleria.models.api.wallet.savings.SavingsGoal;
import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class GoalDetailsLoadContinuation extends ContinuationImpl {

  public Object result;

  public final GoalDetailsViewModel repository;

  public int label;

  public UnknownError callback;

  public LoggerTagDelegate draft;

  public Object state;
  public Either either;

  public SavingsGoal goal;

  public int flags;
  public int stepIndex;
  public int retryCount;

  public GoalDetailsLoadContinuation(GoalDetailsViewModel viewModel, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.repository = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
    this.label = this.label | Integer.MIN_VALUE;
    return repository.loadGoalDetails(this);
  }
}
