/*
 * Saves the locals of DirectDepositShareViewModel.generateForm between suspensions, among them the
 * File, organization settings, file name, response, Mutex and several counters. On resume,
 * invokeSuspend writes the result into value, sets the sign bit of flags2 and calls generateForm
 * again with this object.
 */
package app.branch.ui;

import app.model.ApiError;
import app.model.NTuple2;
import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.networking.api.models.Either;
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class ShareFileContinuation extends ContinuationImpl {
    public Either response;
    public final DirectDepositShareViewModel owner;
    public int retryCount;
    public int index;
    public int count;
    public ShareFileContinuation parent;
    public DirectDepositShareStateHolder stateHolder;
    public Object value;
    public int flags;
    public kotlinx.coroutines.sync.Mutex request;
    public int pageIndex;
    public Object result;
    public File file;
    public OrganizationSettings settings;
    public String fileName;
    /**
     * invokeSuspend marks the resume in flags2's sign bit, not in flags.
     */
    public int flags2;
    public NTuple2 downloadStep;
    public ApiError step;
    public ShareFileContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags2 |= Integer.MIN_VALUE;
        // ShareStateContinuation also re-enters generateForm, but it marks flags instead.
        return this.owner.generateForm(this);
    }
}
