/*
 * Zero-argument callback bound to one EwaAddDirectDepositFragment. It returns the result of one of
 * two static lazy initializers on that fragment, chosen by instanceType.
 */
package app.ewa.directdeposit;

import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment;
import kotlin.jvm.functions.Function0;

public final class DirectDepositLambda implements Function0 {
    public final int instanceType;
    public final EwaAddDirectDepositFragment fragment;

    public DirectDepositLambda(EwaAddDirectDepositFragment ewaAddDirectDepositFragment, int i) {
        this.instanceType = i;
        this.fragment = ewaAddDirectDepositFragment;
    }

    @Override
    public final Object invoke() {
        // Only the value 0 selects initPrimaryLazy. Every other value, including negatives such as
        // -1, falls through to initSecondaryLazy.
        switch (this.instanceType) {
            case 0:
                return EwaAddDirectDepositFragment.initPrimaryLazy(this.fragment);
            default:
                return EwaAddDirectDepositFragment.initSecondaryLazy(this.fragment);
        }
    }
}
