/*
 * Composable function object that defers one of three UI calls until Compose invokes it. The kind
 * field, set by the constructor, picks the target; invoke casts the stored values to that target's
 * parameter types.
 */
package app.rewards4;

import androidx.compose.runtime.Composer;
import A0.c_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.maps.ui.MapScreenKt;
import app.ui2.TermsContentKt;
import app.ui2.WalletScreensKt;
import kotlin.Unit;

/**
 * Lambda class implementing (Composer, Int) -> Unit; routes to
 * WalletScreens.InfoRow, TermsContent.InfoRow, or MapScreenKt.BottomSheetContent.
 */
public final class DeferredScreenInvoker implements Function2 {
    /**
     * Values 0 and 1 select the two info-row calls; any other value, including the 2 the second
     * constructor sets, selects the bottom-sheet call.
     */
    public final int kind;
    public final int id;
    public final Object first;
    public final Object second;
    public final Function2 callback;
    /**
     * Change and default bit masks handed on to the target call; the Composer argument comes only
     * from invoke.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Only kinds 0 and 1 suit this constructor; any other kind reaches the default branch and
     * casts a String to Modifier.
     */
    public DeferredScreenInvoker(int id, String first, String second, Function2 callback, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.id = id;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * This constructor fixes kind at 2, so invoke always takes the default branch with a Modifier,
     * a Function0 and a composable lambda.
     */
    public DeferredScreenInvoker(Modifier first, int id, Function0 second, ComposableLambdaImpl callback, int changedBits, int defaultBits) {
        this.kind = 2;
        this.first = first;
        this.id = id;
        this.second = second;
        this.callback = callback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is only forced to be a non-null Integer by the getClass call,
        // and its value is otherwise unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest bit of the stored mask is always set before the value passes through c_2.C;
        // for example, changedBits 6 becomes 7.
        int changed = c_2.C(changedBits | 1);
        // The cast types in each branch must match the constructor that produced this kind, or a
        // ClassCastException follows.
        switch (kind) {
            case 0 -> WalletScreensKt.walletInfoRow(
                    id,
                    (String) first,
                    (String) second,
                    (Function2) callback,
                    composer,
                    changed,
                    defaultBits);
            case 1 -> TermsContentKt.termsInfoRow(
                    id,
                    (String) first,
                    (String) second,
                    (Function2) callback,
                    composer,
                    changed,
                    defaultBits);
            default -> MapScreenKt.BottomSheetContent(
                    (Modifier) first,
                    id,
                    (Function0) second,
                    (Function2) callback,
                    composer,
                    changed,
                    defaultBits);
        }
        // The function reports only Unit; all its work happens in the called target.
        return Unit.INSTANCE;
    }
}
