/*
 * No-argument function object that calls one static PaycardRequirementsFragment handler on the
 * held fragment and returns its result. Id 0 calls the close handler, 1 the continue handler, and
 * any other value the back handler.
 */
package paycard;

import com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsFragment;

import kotlin.jvm.functions.Function0;

public final class PaycardRequirementsAction implements Function0 {
    // Selects which fragment action this instance runs.
    public final int $r8$classId;
    public final PaycardRequirementsFragment f$0;

    /**
     * i is stored without a check, so 2, -1 or 42 all call the back handler.
     */
    public PaycardRequirementsAction(PaycardRequirementsFragment paycardRequirementsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = paycardRequirementsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return PaycardRequirementsFragment.onCloseClicked(this.f$0);
            case 1:
                return PaycardRequirementsFragment.onContinueClicked(this.f$0);
            default:
                return PaycardRequirementsFragment.onBackClicked(this.f$0);
        }
    }
}
