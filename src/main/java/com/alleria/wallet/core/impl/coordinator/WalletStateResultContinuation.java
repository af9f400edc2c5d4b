/*
 * Continuation for CoordinatorDependencies.resolveResult: invokeSuspend stores the resumed value,
 * sets label's top bit and calls resolveResult again with this object.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletStateResultContinuation extends ContinuationImpl {
    /**
     * Holds the value the suspended call resumed with, for resolveResult to read.
     */
    public Object result;
    public int label;
    public final CoordinatorDependencies dependencies;

    public WalletStateResultContinuation(CoordinatorDependencies dependencies, ContinuationImpl continuation) {
        super(continuation);
        this.dependencies = dependencies;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return CoordinatorDependencies.resolveResult(this.dependencies, this);
    }
}
