/*
 * Keeps a result Either, an error, a logging delegate and organization settings while
 * CardActivationViewModel.handleConfettiContinue is suspended. It calls back into that method when
 * resumed.
 */
package app.cardactivation;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.networking.api.models.Either;

import app.model.UnknownError;

import kotlin.coroutines.Continuation;


public final class OrganizationSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Either either;
    public UnknownError settings;
    public app.logging.LoggerTagDelegate callback;
    public OrganizationSettings settings2;

    public final CardActivationViewModel owner;

    /**
     * Integer markers kept next to the saved values; this class stores them but never reads them.
     */
    public int step;
    public int attempt;
    public int phase;
    public Object result;
    public int resumeState;

    public OrganizationSettingsContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // The first argument is null on this path.
        return this.owner.handleConfettiContinue(null, this);
    }
}
