/*
 * Holds the locals of DirectDepositShareViewModel.updateSignature across suspensions: a response,
 * Mutex, counters, an UnknownError and an InitializeAction. invokeSuspend stores the resumed value
 * in value, sets label's sign bit and re-enters updateSignature with a null first argument and
 * this object.
 */
package app.branch.ui;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareRetryContinuation extends ContinuationImpl {
    public Either response;
    public final DirectDepositShareViewModel owner;
    public int count;
    public Object value;
    public int label;
    public Object result;
    public kotlinx.coroutines.sync.Mutex request;
    public int index;
    public int pageIndex;
    public UnknownError command;
    public InitializeAction step;
    public ShareRetryContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR keeps the step number held in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSignature(null, this);
    }
}
