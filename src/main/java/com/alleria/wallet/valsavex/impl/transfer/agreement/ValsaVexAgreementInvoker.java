/*
 * Adapts a no-argument Kotlin function to the agreement fragment's back, close or continue
 * handler. The stored fragment is passed to whichever static method kind picks.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement;

public final class ValsaVexAgreementInvoker implements kotlin.jvm.functions.Function0 {
    // Selects which fragment callback this lambda forwards to.
    public final int kind;
    public final ValsaVexTransferAgreementFragment fragment;

    public ValsaVexAgreementInvoker(ValsaVexTransferAgreementFragment valsaVexTransferAgreementFragment, int i) {
        this.kind = i;
        this.fragment = valsaVexTransferAgreementFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValsaVexTransferAgreementFragment.onBackClicked(this.fragment);
            case 1:
                return ValsaVexTransferAgreementFragment.onCloseClicked(this.fragment);
            // Any kind other than 0 or 1, such as 2 or -1, runs the continue handler.
            default:
                return ValsaVexTransferAgreementFragment.onContinueClicked(this.fragment);
        }
    }
}
