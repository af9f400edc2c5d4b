/*
 * Carries AccountTypeSelectionViewModel.selectAccountType across a suspension and keeps a CardType
 * in buttonType so it survives the wait. invokeSuspend stores the resumed value, sets label's sign
 * bit and calls selectAccountType(null, this).
 */
package app.rewards.ui;

import account.model.CardType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link AccountTypeSelectionViewModel#selectAccountType}.
 */
public final class ButtonTypeContinuation extends ContinuationImpl {
    public final AccountTypeSelectionViewModel owner;
    public CardType buttonType;
    public Object result;
    public int label;

    public ButtonTypeContinuation(AccountTypeSelectionViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.selectAccountType(null, this);
    }
}
