/*
 * Continuation for a suspending call on DetailsComposables. Resuming stores the result, sets the
 * sign bit of label, re-enters target.execute with this same object, and returns whatever execute
 * returns.
 */
package graphics;

import agreement.AgreementCompanion;

import confirmation.CardConfirmationState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public CardConfirmationState stateHolder;
  public DetailsComposables source;
  public AgreementCompanion flow;
  public final DetailsComposables target;

  public SuspendingContinuation(DetailsComposables target, ContinuationImpl completion) {
    super(completion);
    this.target = target;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.target.execute(this);
  }
}
