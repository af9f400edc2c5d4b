package app.login;

import Fm.c_2;

import app.model.Failure;
import app.model.NTuple2;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.CardAccount;

public final class LoginContinuationThree extends c_2 {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public Rm.a_2 lock;
    public Failure failure;
    public Object savedValue;
    public NTuple2 tuple;
    public OrganizationSettings organizationSettings;
    public CardAccount cardAccount;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationThree(final LoginCoordinatorViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption. fetchSettingsAndCards is static, so the owning view
        // model is passed explicitly along with this continuation.
        this.label |= Integer.MIN_VALUE;
        final Object fetchSettingsAndCards = LoginCoordinatorViewModel.fetchSettingsAndCards(this.owner, this);
        return fetchSettingsAndCards;
    }
}
