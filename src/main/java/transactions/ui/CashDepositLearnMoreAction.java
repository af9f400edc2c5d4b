/*
 * No-argument function object bound to one CashDepositLearnMoreFragment that calls one of its
 * static handlers and returns the result. Id 0 calls the close handler, 1 the get-started handler,
 * and any other value the learn-more handler.
 */
package transactions.ui;

import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment;

import kotlin.jvm.functions.Function0;

public final class CashDepositLearnMoreAction implements Function0 {
    // Selects which fragment action this instance runs.
    public final int $r8$classId;
    public final CashDepositLearnMoreFragment f$0;

    /**
     * i is stored without a check, so 2, -1 or 99 all call the learn-more handler.
     */
    public CashDepositLearnMoreAction(CashDepositLearnMoreFragment cashDepositLearnMoreFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = cashDepositLearnMoreFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return CashDepositLearnMoreFragment.onCloseClicked(this.f$0);
            case 1:
                return CashDepositLearnMoreFragment.onGetStartedClicked(this.f$0);
            default:
                return CashDepositLearnMoreFragment.onLearnMoreClicked(this.f$0);
        }
    }
}
