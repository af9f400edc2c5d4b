/*
 * Suspended state for PersonaViewModel.startPersonaFlow, with slots for an Either outcome, an
 * ApiError, a LoggerTagDelegate, a flow type and three integer counters. On resume, invokeSuspend
 * stores the value in result, sets the sign bit of label and calls startPersonaFlow with null and
 * this object, so control goes back through the same service instance.
 */
package app.onboarding.persona;

import app.model.ApiError;
import app.logging.LoggerTagDelegate;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link PersonaViewModel}.
 *
 * @see PersonaViewModel#startPersonaFlow
 */
public final class PayoutContinuation extends ContinuationImpl {
    
    public final PersonaViewModel service;
    
    public Object result;
    
    public Either outcome;
    
    public Object extra;
    
    public LoggerTagDelegate request;
    
    public com.alleria.onboarding.base.api.persona.PersonaFlowType state;
    
    public int label;
    
    public int retries;
    
    public int stepIndex;
    
    public int attempt;
    
    public ApiError response;
    
    public PayoutContinuation(
        PersonaViewModel service,
        ContinuationImpl completion
    ) {
        super(completion);
        this.service = service;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return service.startPersonaFlow(null, this);
    }
}
