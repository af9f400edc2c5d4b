/*
 * Saves the state of a suspended CardEntryViewModel.handleContinueClick call: seven string slots,
 * a HandleContinueClick reference and label are kept across suspension, and invokeSuspend stores
 * the resumed value and then re-enters handleContinueClick with a null first argument and this
 * object.
 */
package card.entry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCardNumberContinuation extends ContinuationImpl {
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public Object result;
    public HandleContinueClick state;
    public int label;
    public final CardEntryViewModel owner;

    public ClearCardNumberContinuation(CardEntryViewModel cardEntryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardEntryViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit and keeps the lower bits, so label 2 becomes
        // 0x80000002, which is the coroutine convention for marking a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleContinueClick(null, this);
    }
}
