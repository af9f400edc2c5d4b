/*
 * Saves the suspended state of SignUpViewModel.onCardLookUpResult so it can resume after an await:
 * the lookup result, a logger, error and Either values, three int locals, and label, which records
 * where to continue.
 */
package app.signup;

import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult;
import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.ApiError;
import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class CardLookUpContinuation extends ContinuationImpl {
    public InstantCardLookUpResult L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public Either L$3;
    public UnknownError L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public CardLookUpContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, so the called method continues
        // with it instead of treating the call as a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onCardLookUpResult(null, this);
    }
}
