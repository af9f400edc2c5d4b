/*
 * Holds the saved values and step label of UpdatePhoneCoordinatorActivity.handleAuthentication
 * while it is suspended. When resumed, it calls that method again and passes itself.
 */
package app.coroutine;

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;
import com.alleria.eventhandler.api.models.Authenticate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneCoordinatorActivity.handleAuthentication.
public final class ActivityFindAccountContinuation extends ContinuationImpl {
    /**
     * An Authenticate value kept across a suspension point so that it is still there when the
     * method continues.
     */
    public Authenticate repository;
    public Object stepIndex;
    public final UpdatePhoneCoordinatorActivity token;
    /**
     * Step label. invokeSuspend sets its sign bit on every resume.
     */
    public int verifyPasscode;

    public ActivityFindAccountContinuation(UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity, Continuation continuation) {
        super(continuation);
        this.token = updatePhoneCoordinatorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stepIndex = obj;
        // The sign bit marks this entry as a resume, so the method is expected to reuse this
        // object and continue from the saved step rather than start a new call.
        this.verifyPasscode |= Integer.MIN_VALUE;
        return this.token.handleAuthentication(null, this);
    }
}
