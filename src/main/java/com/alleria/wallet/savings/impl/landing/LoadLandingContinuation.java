/*
 * Suspension frame for SavingsLandingViewModel.loadGoals whose public fields hold the mutex,
 * counters, goal id, error, Either result, flag and index across suspensions. invokeSuspend stores
 * the resumed value, sets the label's top bit and calls loadGoals again with this frame.
 */
package com.alleria.wallet.savings.impl.landing;

import app.model.UnknownError;

import com.alleria.networking.api.models.Either;

public final class LoadLandingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex cache;
    public int count;
    public UnknownError state;
    public int total;
    public String goalId;
    public int retries;
    public Either either;
    public boolean flag;
    public int index;
    public Object result;
    public int label;
    public final SavingsLandingViewModel owner;

    public LoadLandingContinuation(SavingsLandingViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.loadGoals(this);
    }
}
