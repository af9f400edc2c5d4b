/*
 * Paused state passed to CoroutineStateUpdater.postPageResult. Resuming saves the result in
 * savedFlag, sets the sign bit of disconnectAccountOutput and calls postPageResult with four null
 * arguments and this object.
 */
package com.alleria.wallet.core.impl.main;

import java.util.List;

import app.map.CoroutineStateUpdater;

public final class ObserveCardsContinuation extends Fm.c_2 {
    public List loadResult;
    public Object savedFlag;
    public int disconnectAccountOutput;
    public BalanceDetailsAction savedIndex$delegate;

    public ObserveCardsContinuation(final Dm.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedFlag) {
        this.savedFlag = savedFlag;
        this.disconnectAccountOutput |= Integer.MIN_VALUE;
        return CoroutineStateUpdater.postPageResult(null, null, null, null, this);
    }
}
