/*
 * Holds an EWA transaction and two callbacks as a Function2 run with a Composer and a boxed
 * changed int. Variant 0 draws an ActionButton that shows a string resource and the transaction's
 * message, wires both callbacks into it, and skips the group instead when the changed bits and the
 * composer allow it. Variant 1 hands the transaction and both callbacks to transactionDetailSheet.
 */
package app.ewa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.branch.flow.ComposeUtils;
import app.ui.layout.ActionButton;
import app.ui2.UserInfoParsingKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import com.alleria.models.api.ewa.EwaTransaction;

import kotlin.Unit;

public final class EwaTransactionContent implements Function2 {
    public final int variant;
    public final EwaTransaction transaction;
    public final kotlin.jvm.functions.Function0 leadingSupplier;
    public final kotlin.jvm.functions.Function0 trailingSupplier;

    public EwaTransactionContent(EwaTransaction transaction, kotlin.jvm.functions.Function0 leadingSupplier, kotlin.jvm.functions.Function0 trailingSupplier) {
        this.variant = 0;
        this.transaction = transaction;
        this.leadingSupplier = leadingSupplier;
        this.trailingSupplier = trailingSupplier;
    }

    /**
     * Always sets variant 1 and ignores the int parameter, so passing 0 here still gives variant
     * 1.
     */
    public EwaTransactionContent(EwaTransaction transaction, kotlin.jvm.functions.Function0 leadingSupplier, kotlin.jvm.functions.Function0 trailingSupplier, int variant) {
        this.variant = 1;
        this.transaction = transaction;
        this.leadingSupplier = leadingSupplier;
        this.trailingSupplier = trailingSupplier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int selector = variant;
        Integer boxed = (Integer) flagsObj;
        switch (selector) {
            case 0:
                {
                    int intValue = boxed;
                    // Draws unless the low two bits equal 2 and the composer is skipping: changed
                    // 2 with skipping true takes skipToGroupEnd, while changed 3 or 0 always
                    // draws.
                    boolean valid = (intValue & 3) != 2;
                    int bit = intValue & 1;
                    // Needs the concrete ComposerImpl because getSkipping and skipToGroupEnd are
                    // called on it; any other Composer throws ClassCastException.
                    ComposerImpl impl = (ComposerImpl) composerObj;
                    if (valid || !impl.getSkipping()) {
                        ActionButton.render(androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 16, 0.0F, 2),
                                UserInfoParsingKt.getStringRes(impl, 2131887895), transaction.getMessage(),
                                this.leadingSupplier, trailingSupplier, null, null, impl, 6, 96);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Only checks flagsObj for null; the changed value passed on is recomputed
                    // from 1.
                    boxed.getClass();
                    Composer composer = (Composer) composerObj;
                    int changed = ComposeUtils.updateChangedFlags(1);
                    ewadetails.TransactionDetailSheetKt.transactionDetailSheet(transaction, leadingSupplier, trailingSupplier, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
