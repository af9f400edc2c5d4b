/*
 * Resume frame for SignUpViewModel.onOrganizationChosen, keeping the chosen Organization and a
 * string across suspension; invokeSuspend saves the resumed value, sets the resume bit in label
 * and calls onOrganizationChosen again with this frame.
 */
package app.signup;

import com.alleria.models.api.organizations.Organization;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrganizationContinuation extends ContinuationImpl {
    public Organization L$0;
    public String L$1;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public OrganizationContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onOrganizationChosen(null, this);
    }
}
