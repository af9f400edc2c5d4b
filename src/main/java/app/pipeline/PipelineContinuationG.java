/*
 * Keeps the progress of WalletAccountRepository.downloadAchForm across suspensions. Besides result
 * and label it holds a File and an UnknownError, so both survive the wait. invokeSuspend calls
 * downloadAchForm again with three nulls and this object.
 */
package app.pipeline;

import app.model.UnknownError;
import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#downloadDocument}. */
public final class PipelineContinuationG extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;
    public File file;
    public UnknownError source;

    public PipelineContinuationG(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.downloadAchForm(null, null, null, this);
    }
}
