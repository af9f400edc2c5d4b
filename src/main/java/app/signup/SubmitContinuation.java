/*
 * Holds the many locals of SignUpViewModel.loadWhiteLabelOrganization while it suspends: two
 * loggers, two UnknownError values, an Either response, untyped objects, six ints and a long.
 */
package app.signup;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class SubmitContinuation extends ContinuationImpl {
    public LoggerTagDelegate L$0;
    public Object L$1;
    public UnknownError L$2;
    public Object L$3;
    public LoggerTagDelegate L$4;
    public Object L$5;
    public Either L$6;
    public UnknownError L$7;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public long J$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public SubmitContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadWhiteLabelOrganization takes only the continuation, so resuming just calls it with
        // this frame; the marked label makes it continue rather than start over.
        return this.this$0.loadWhiteLabelOrganization(this);
    }
}
