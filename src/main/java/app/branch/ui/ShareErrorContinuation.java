/*
 * Keeps the locals of DirectDepositShareViewModel.submitForm across suspensions: the response,
 * state holder, Mutex, error objects, counters, file name and MIME type. invokeSuspend puts the
 * resumed value in value, sets the sign bit of flags and re-enters submitForm with this object.
 */
package app.branch.ui;

import app.model.ApiError;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareErrorContinuation extends ContinuationImpl {
    public Either response;
    public final DirectDepositShareViewModel owner;
    public ShareErrorContinuation parent;
    public DirectDepositShareStateHolder stateHolder;
    public Object value;
    public int pageIndex;
    public ApiError step;
    public int flags;
    public kotlinx.coroutines.sync.Mutex request;
    public int count;
    public int index;
    public UnknownError command;
    public String mimeType;
    public String fileName;
    public int total;
    public ShareErrorContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The resume mark goes into flags here, not a label field; the OR leaves the low bits
        // untouched.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.submitForm(this);
    }
}
