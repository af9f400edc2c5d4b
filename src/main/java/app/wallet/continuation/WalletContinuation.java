/*
 * Resume holder for SsoValidator.validateToken. It keeps the resumed value and a flag word, and
 * calls validateToken again with null and itself.
 */
package app.wallet.continuation;

import kotlin.coroutines.Continuation;

public final class WalletContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeState;

    public final SsoValidator owner;

    public WalletContinuation(SsoValidator ssoValidator, Continuation continuation) {
        super(continuation);
        this.owner = ssoValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume, and the other bits are kept.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.validateToken(null, this);
    }
}
