/*
 * Zero-argument callback for the EWA transaction details fragment: kind 0 forwards to
 * sendBackClicked and any other kind to sendCloseClicked, returning whatever that static call
 * returns.
 */
package app.ewa;

import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment;

public final class EwaDetailsSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EwaTransactionDetailsFragment fragment;

    public EwaDetailsSupplier(EwaTransactionDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 is singled out, so kind 1 and kind -1 both close.
        switch (kind) {
            case 0:
                return EwaTransactionDetailsFragment.sendBackClicked(fragment);
            default:
                return EwaTransactionDetailsFragment.sendCloseClicked(fragment);
        }
    }
}
