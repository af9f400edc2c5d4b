package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletStateContinuation extends ContinuationImpl {
    public String stateKey;
    public Object result;
    public int resultLabel;
    public ActivateStandardCard activation;
    public WalletCoordinatorStateHolder stateHolder;
    public int label;
    public final CoordinatorDependencies dependencies;

    public WalletStateContinuation(CoordinatorDependencies dependencies, ContinuationImpl continuation) {
        super(continuation);
        this.dependencies = dependencies;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume. activateCard is re-entered with this object, which
        // keeps stateKey, activation and stateHolder across the suspension.
        this.resultLabel |= 0x80000000;
        return this.dependencies.activateCard(null, this);
    }
}
