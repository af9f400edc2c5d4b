package wallet.addcard.viewmodel;

import com.alleria.networking.api.models.Either;
import app.model.UnknownError;
import kotlin.coroutines.Continuation;

/**
 * Holds loadUnsupportedCardPrefixes' request, response and error between suspension points.
 */
public final class SourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public int index;
    public int step;
    public app.logging.LoggerTagDelegate request;
    public Object payload;
    public UnknownError error;
    public Either response;
    public Object result;
    public int stateBits;
    public final AddUpdateCardViewModel owner;

    public SourceContinuation(AddUpdateCardViewModel addUpdateCardViewModel, Continuation continuation) {
        super(continuation);
        this.owner = addUpdateCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // Resumes loadUnsupportedCardPrefixes with this object, which carries the saved request and response.
        return this.owner.loadUnsupportedCardPrefixes(this);
    }
}
