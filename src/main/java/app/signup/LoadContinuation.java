/*
 * Keeps the locals of SignUpViewModel.fetchTerms alive across suspension: a logger, an
 * UnknownError, an Either response, a TermsState and three ints.
 */
package app.signup;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

import app.terms.TermsState;

public final class LoadContinuation extends ContinuationImpl {
    public LoggerTagDelegate L$0;
    public Object L$1;
    public UnknownError L$2;
    public Either L$3;
    public TermsState L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public LoadContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchTerms takes only the continuation, so resuming passes no other argument; it sees
        // the marked label and continues from the saved step.
        return this.this$0.fetchTerms(this);
    }
}
