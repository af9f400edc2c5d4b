package app.ui.compose;

import A0.m;
import A0.t_2;
import app.compose.screens.ActionLambda;
import app.ui.buttons.ButtonKt;
import M0.s_2;
import app.ui2.UserInfoParsingKt;
import app.ui2.WidgetScreens;
import zm.A_2;

/**
 * classId 0 renders only the optional ride-share button. Any other id renders the whole screen
 * with flags 1.
 */
public final class SectionLambdaWrapper implements Om.n_2 {
    public final int classId;
    public final GroupedDepositTransactionsListViewState state;
    public final Om.k_2 callback;

    public SectionLambdaWrapper(GroupedDepositTransactionsListViewState groupedDepositTransactionsListViewState, Om.k_2 function1) {
        this.classId = 0;
        this.state = groupedDepositTransactionsListViewState;
        this.callback = function1;
    }

    public SectionLambdaWrapper(GroupedDepositTransactionsListViewState groupedDepositTransactionsListViewState, Om.k_2 function1, int flags) {
        this.classId = 1;
        this.state = groupedDepositTransactionsListViewState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String stringWithArgs;
        // p1 must be an Integer. Its low two bits decide whether the body runs at all.
        int intValue = ((Integer) p1).intValue();
        m composer = (m) p0;
        switch (this.classId) {
            case 0: {
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.L(intValue & 1, (intValue & 3) != 2)) {
                    // With showRideShareButton false nothing is drawn. Each branch passes U its
                    // own constant, and both fall through to q(false).
                    if (this.state.showRideShareButton) {
                        composerImpl.U(2011069358);
                        s_2 modifier = M0.p_2.b;
                        s_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16);
                        stringWithArgs = UserInfoParsingKt.getStringWithArgs(2131886721, new Object[]{UserInfoParsingKt.getStringRes(composerImpl, 2131886243)}, composerImpl);
                        Om.k_2 function1 = this.callback;
                        // The click lambda is rebuilt only when the callback changed or nothing is
                        // cached yet. Otherwise the cached instance is reused across
                        // recompositions.
                        boolean changed = composerImpl.h(function1);
                        Object onClick = composerImpl.I();
                        if (changed || onClick == A0.l.a) {
                            onClick = new ActionLambda(function1, 13);
                            composerImpl.f0(onClick);
                        }
                        ButtonKt.outlinedButton(stringWithArgs, (Om.a_2) onClick, paddedModifier, null, false, true, 0L, composerImpl, 1573248, 184);
                    } else {
                        composerImpl.U(2005888731);
                    }
                    composerImpl.q(false);
                } else {
                    // Reached when the check on intValue fails, so no button code runs.
                    composerImpl.O();
                }
                return A_2.a;
            }
            default:
                WidgetScreens.renderScreen(this.state, this.callback, composer, A0.c_2.C(1));
                return A_2.a;
        }
    }
}
