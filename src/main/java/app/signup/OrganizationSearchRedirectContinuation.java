/*
 * Holds the state of SignUpViewModel.handleSignUpOutput while it suspends on an
 * organization-search redirect: the ContinueFromOrganizationSearchToOnboardingRedirect output, a
 * Parcelable and one int. invokeSuspend stores the resumed value in result, sets label's sign bit
 * and re-enters handleSignUpOutput with this frame.
 */
package app.signup;

import android.os.Parcelable;

import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrganizationSearchRedirectContinuation extends ContinuationImpl {
    public OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect L$0;
    public Parcelable L$1;
    public int I$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public OrganizationSearchRedirectContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleSignUpOutput(null, this);
    }
}
