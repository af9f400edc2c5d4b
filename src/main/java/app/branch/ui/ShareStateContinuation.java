package app.branch.ui;

import kotlinx.coroutines.sync.Mutex;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of generateForm across suspensions, so the call can pick up where it stopped.
 */
public final class ShareStateContinuation extends ContinuationImpl {
    public UnknownError step;
    public Either response;
    public final DirectDepositShareViewModel owner;
    public ShareStateContinuation parent;
    public DirectDepositShareStateHolder stateHolder;
    public Object value;
    public int flags;
    public int pageIndex;
    public Mutex request;
    public Object result;
    public int index;
    public int total;
    public int count;
    public boolean isRetry;
    public boolean isLoading;
    public ShareStateContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    /**
     * Stores the result in value and sets the sign bit of flags, then re-enters generateForm with
     * this object to mark the call as resumed.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.generateForm(this);
    }
}
