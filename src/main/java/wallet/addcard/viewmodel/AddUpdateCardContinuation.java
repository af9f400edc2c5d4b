package wallet.addcard.viewmodel;

import com.alleria.networking.api.models.Either;
import com.alleria.wallet.card.impl.addupdatecard.CardFormData;
import app.model.ApiError;
import app.model.UnknownError;
import kotlin.coroutines.Continuation;

/**
 * Holds submitCard's locals across suspension points, including the form data, request and error
 * seen so far.
 */
public final class AddUpdateCardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddUpdateCardEvent.SubmitCard submission;
    public CardFormData formData;
    public app.logging.LoggerTagDelegate request;
    public ApiError apiError;
    public Either response;
    public int attempts;
    public int count;
    public int index;
    public UnknownError source;
    public int step;
    public AddUpdateCardContinuation validator;
    public Object result;
    public int stateBits;
    public final AddUpdateCardViewModel owner;

    public AddUpdateCardContinuation(AddUpdateCardViewModel addUpdateCardViewModel, Continuation continuation) {
        super(continuation);
        this.owner = addUpdateCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters submitCard with null; the submission and progress are read back from these
        // fields.
        return this.owner.submitCard(null, this);
    }
}
