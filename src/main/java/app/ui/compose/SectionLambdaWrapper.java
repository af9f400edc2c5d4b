/*
 * Defers one of two composable calls built from a GroupedDepositTransactionsListViewState and a
 * callback. The two-argument constructor sets classId 0, which draws an outlined button inline.
 * The three-argument one sets classId 1, which delegates to WidgetScreens.renderScreen, and it
 * drops its flags. invoke takes the Composer from p0 and the changed flags from p1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.screens.ActionLambda;
import app.ui.buttons.ButtonKt;
import androidx.compose.ui.Modifier;
import app.ui2.UserInfoParsingKt;
import app.ui2.WidgetScreens;
import kotlin.Unit;
public final class SectionLambdaWrapper implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final GroupedDepositTransactionsListViewState state;
    public final kotlin.jvm.functions.Function1 callback;

    public SectionLambdaWrapper(GroupedDepositTransactionsListViewState groupedDepositTransactionsListViewState, kotlin.jvm.functions.Function1 function1) {
        this.classId = 0;
        this.state = groupedDepositTransactionsListViewState;
        this.callback = function1;
    }

    public SectionLambdaWrapper(GroupedDepositTransactionsListViewState groupedDepositTransactionsListViewState, kotlin.jvm.functions.Function1 function1, int flags) {
        this.classId = 1;
        this.state = groupedDepositTransactionsListViewState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String stringWithArgs;
        // p1 must be a boxed Integer. It is unboxed even for branch 1, which never uses it.
        int intValue = ((Integer) p1).intValue();
        Composer composer = (Composer) p0;
        switch (this.classId) {
            case 0: {
                // The cast throws if the Composer is some other implementation, because
                // getSkipping and the group calls are made on ComposerImpl directly.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body is skipped only when the low two bits equal 2 and the composer allows
                // skipping. For example, intValue 2 while skipping goes to skipToGroupEnd, while
                // intValue 3 or 0 always runs the body.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    // With showUberButton false nothing is drawn. Each branch passes startReplaceGroup its
                    // own constant, and both fall through to endReplaceGroup().
                    if (this.state.getShowUberButton()) {
                        composerImpl.startReplaceGroup(2011069358);
                        Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16);
                        // The text from the inner resource is formatted into the outer resource's
                        // string as its single argument.
                        stringWithArgs = UserInfoParsingKt.getStringWithArgs(2131886721, new Object[]{UserInfoParsingKt.getStringRes(composerImpl, 2131886243)}, composerImpl);
                        kotlin.jvm.functions.Function1 function1 = this.callback;
                        boolean changed = composerImpl.changedInstance(function1);
                        Object onClick = composerImpl.rememberedValue();
                        // The click lambda is rebuilt only when the callback instance has changed
                        // or nothing is remembered yet. Otherwise the remembered one is reused
                        // across recompositions.
                        if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onClick = new ActionLambda(function1, 13);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ButtonKt.outlinedButton(stringWithArgs, (kotlin.jvm.functions.Function0) onClick, paddedModifier, null, false, true, 0L, composerImpl, 1573248, 184);
                    } else {
                        composerImpl.startReplaceGroup(2005888731);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                WidgetScreens.renderScreen(this.state, this.callback, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
