/*
 * Resumption state for the owner's fetchDocuments. Its public fields can be read and written by
 * the owner across suspensions. When resumed, it records the outcome, flags label and re-enters
 * fetchDocuments with itself as the only argument.
 */
package app.screens;

import com.alleria.networking.api.models.Either;

import app.logging.LoggerTagDelegate;
import app.model.UnknownError;

import kotlin.coroutines.Continuation;

public final class ResponseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoggerTagDelegate request;
    public UnknownError session;
    public Either response;
    public int retryCount;
    public int stepIndex;
    public Object result;
    public int label;
    public final LegalDocumentsViewModel owner;

    public ResponseContinuation(LegalDocumentsViewModel legalDocumentsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = legalDocumentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, and the lower bits of label keep their
        // value.
        label |= 0x80000000;
        return owner.fetchDocuments(this);
    }

}
