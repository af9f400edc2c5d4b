/*
 * Resumption frame for LoginCoordinatorViewModel.handleWelcomeContinued: invokeSuspend stores the
 * resumed value, flags label with the sign bit and calls handleWelcomeContinued with this object.
 * Only result and label change here. This class leaves the ints, Mutex, Failure, NTuple2,
 * OrganizationSettings and CardAccount fields untouched.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.alleria.networking.api.models.Either.Failure;
import app.model.NTuple2;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.CardAccount;

public final class LoginContinuationThree extends ContinuationImpl {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public kotlinx.coroutines.sync.Mutex lock;
    public Failure failure;
    public Object savedValue;
    public NTuple2 tuple;
    public OrganizationSettings organizationSettings;
    public CardAccount cardAccount;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationThree(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object fetchSettingsAndCards = this.owner.handleWelcomeContinued(this);
        return fetchSettingsAndCards;
    }
}
