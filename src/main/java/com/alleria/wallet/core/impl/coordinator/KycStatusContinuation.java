/*
 * Frame for showKycStatus that keeps a KycStatus and an index across a suspension. On resume it
 * records the value, sets the top bit of label and calls showKycStatus with null and this frame.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.kyc.KycStatus;

import kotlin.coroutines.Continuation;

// Saved state of CoordinatorDependencies.showKycStatus between suspensions.
public final class KycStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KycStatus status; public int index; public Object result; public int label;
    public final CoordinatorDependencies coordinator;
    public KycStatusContinuation(final CoordinatorDependencies coordinator, final Continuation completion) { super(completion); this.coordinator = coordinator; }
    @Override
    public final Object invokeSuspend(final Object result) { this.result = result; label |= Integer.MIN_VALUE; return coordinator.showKycStatus(null, this); }
}
