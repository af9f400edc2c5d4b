package paycard;

import A0.m;

import Om.n_2;

import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables;

import app.wallet.replacement.ReplacementCardScreen;

import app.ui2.BalanceScreens;

import app.ui3.GaldaVoScreens;

import zm.A_2;

/**
 * Six bodies each pass $title then $subtitle to a two-string composable. Ids 0–4 pick LabelText,
 * renderHeader, TitleValueText, TitledRow and TextPair. Any other value draws
 * ReplacementCardHeader.
 */
public final class TransactionDetailsSectionLambda implements n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int $r8$classId;
    public final String $subtitle;
    public final String $title;

    /**
     * The first int is never read and i2 picks the body. str becomes the title and str2 the
     * subtitle, so swapping them swaps the displayed texts.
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
                m composer = (m) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = A0.c_2.C(1);
                LabelTextKt.LabelText(this.$title, this.$subtitle, composer, iUpdateChangedFlags);
                return A_2.a;
            case 1:
                m composer2 = (m) obj;
                ((Integer) obj2).getClass();
                BalanceScreens.renderHeader(this.$title, this.$subtitle, composer2, A0.c_2.C(1));
                return A_2.a;
            case 2:
                m composer3 = (m) obj;
                ((Integer) obj2).getClass();
                GaldaVoScreens.TitleValueText(this.$title, this.$subtitle, composer3, A0.c_2.C(1));
                return A_2.a;
            case 3:
                m composer4 = (m) obj;
                ((Integer) obj2).getClass();
                TransactionDetailsComposables.TitledRow(this.$title, this.$subtitle, composer4, A0.c_2.C(1));
                return A_2.a;
            case 4:
                m composer5 = (m) obj;
                ((Integer) obj2).getClass();
                TransactionDetailsComposables.TextPair(this.$title, this.$subtitle, composer5, A0.c_2.C(1));
                return A_2.a;
            default:
                m composer6 = (m) obj;
                ((Integer) obj2).getClass();
                ReplacementCardScreen.ReplacementCardHeader(this.$title, this.$subtitle, composer6, A0.c_2.C(1));
                return A_2.a;
        }
    }
}
