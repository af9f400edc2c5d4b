/*
 * Suspension frame for SavingsLandingViewModel.showGoalDetails that keeps an index, a force flag
 * and the SavingsGoal between suspensions. invokeSuspend saves the resumed value, sets the label's
 * top bit and re-enters showGoalDetails with null and this frame.
 */
package com.alleria.wallet.savings.impl.landing;

import com.alleria.models.api.wallet.savings.SavingsGoal;

public final class SavingsGoalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public boolean force;
    public SavingsGoal goal;
    public Object result;
    public int label;
    public final SavingsLandingViewModel owner;

    public SavingsGoalContinuation(SavingsLandingViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.showGoalDetails(null, this);
    }
}
