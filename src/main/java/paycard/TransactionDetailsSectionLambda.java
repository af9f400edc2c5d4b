/*
 * Two-argument composable callback that passes a title and subtitle to one of six renderers,
 * picked by $r8$classId. Ids 0–4 choose LabelText, BalanceScreens.renderHeader,
 * GaldaVoScreens.TitleValueText, TransactionDetailsComposables.TitledRow and TextPair. Any other
 * id chooses ReplacementCardScreen.ReplacementCardHeader. Every branch casts the first argument to
 * Composer, requires the second to be a non-null Integer, and returns Unit.
 */
package paycard;


import kotlin.jvm.functions.Function2;

import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables;

import app.wallet.replacement.ReplacementCardScreen;

import app.ui2.BalanceScreens;

import app.ui3.GaldaVoScreens;

import kotlin.Unit;

public final class TransactionDetailsSectionLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int $r8$classId;
    public final String $subtitle;
    public final String $title;

    /**
     * Only i2 is kept, as the renderer id. Title and subtitle are stored in that order and reach
     * every renderer in that order, so swapping str and str2 swaps them on screen.
     */
    public TransactionDetailsSectionLambda(int i, int i2, String str, String str2) {
        this.$r8$classId = i2;
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // C(1) is computed on each call and passed as the renderer's last argument, in the
                // same way in all six branches.
                int iUpdateChangedFlags = A0.c_2.C(1);
                LabelTextKt.LabelText(this.$title, this.$subtitle, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                BalanceScreens.renderHeader(this.$title, this.$subtitle, composer2, A0.c_2.C(1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                GaldaVoScreens.TitleValueText(this.$title, this.$subtitle, composer3, A0.c_2.C(1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                TransactionDetailsComposables.TitledRow(this.$title, this.$subtitle, composer4, A0.c_2.C(1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                TransactionDetailsComposables.TextPair(this.$title, this.$subtitle, composer5, A0.c_2.C(1));
                return Unit.INSTANCE;
            // Reached for id 5 and for any id outside 0–4.
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ReplacementCardScreen.ReplacementCardHeader(this.$title, this.$subtitle, composer6, A0.c_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
