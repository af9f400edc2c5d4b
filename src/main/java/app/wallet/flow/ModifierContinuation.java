/*
 * Resume holder for WalletFlow.applyModifier. It keeps a ThemeSource between suspensions and
 * re-enters the method with null and itself.
 */
package app.wallet.flow;

import coroutines.Continuation;

import theme.ThemeSource;

public final class ModifierContinuation extends Continuation {
    public ThemeSource modifier;
    public Object input;
    public int resumeState;

    public final WalletFlow owner;

    public ModifierContinuation(WalletFlow flow, Continuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The OR keeps the low bits, so 3 becomes -2147483645.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.applyModifier(null, this);
    }
}
