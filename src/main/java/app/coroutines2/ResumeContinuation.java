package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final ZendeskTokenFetcher fetcher;
    public Object result;
    public int label;

    public ResumeContinuation(ZendeskTokenFetcher fetcher, Continuation<Object> continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label, marking the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchToken(this);
    }
}
