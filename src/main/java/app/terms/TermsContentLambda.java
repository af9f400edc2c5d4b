package app.terms;

import buttons.ActionButtonKt;
import app.withdrawal2.ClickBlock;
import designsystem.Actions;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import app.branch.flow.Composer;
import app.branch.flow.ComposerCompanion;
import app.branch.flow.ComposerImpl;
import app.branch.flow.EmptyMarker;
import runtime.RecomposeFlags;
import stdlib.Unit;
import ui.Modifier;
import ui.ModifierCompanion;

public final class TermsContentLambda implements Function2 {
    public final int variant;
    public final TermsContent content;
    public final Function1 onEvent;

    public TermsContentLambda(TermsContent termsContent, Function1 function1) {
        this.variant = 0;
        this.content = termsContent;
        this.onEvent = function1;
    }

    /**
     * Stores the same fields as the two-argument form; only the variant differs.
     */
    public TermsContentLambda(TermsContent termsContent, Function1 function1, int i) {
        this.variant = 1;
        this.content = termsContent;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        Integer changedFlags = (Integer) o1;
        switch (variant) {
            case 0: {
                int intValue = changedFlags;
                // A changed value of 2 gives parametersChanged false and flags 0; a value of 3
                // gives true and 1.
                boolean parametersChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    Modifier modifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, 16, 0.0F, 2);
                    TermsContent content = this.content;
                    Boolean enabled = content.isEnabled();
                    Function1 onEvent = this.onEvent;
                    // The two remember blocks read consecutive slots in order, so the first action
                    // must be remembered before the second. Each is rebuilt only when onEvent
                    // changed or its slot is empty.
                    boolean onEventChanged = composerImpl.changed(onEvent);
                    Object firstAction = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.EMPTY;
                    if (onEventChanged || firstAction == empty) {
                        firstAction = new ClickBlock(onEvent, 5);
                        composerImpl.updateRememberedValue(firstAction);
                    }
                    // selectAction receives the boxed isEnabled value and the remembered click,
                    // and its result is cast back to Function0 for the button.
                    Function0 onFirstAction = (Function0) Actions.selectAction(enabled, (Function0) firstAction);
                    Boolean error = content.isError();
                    boolean onEventChangedAgain = composerImpl.changed(onEvent);
                    Object secondAction = composerImpl.rememberedValue();
                    if (onEventChangedAgain || secondAction == empty) {
                        secondAction = new ClickBlock(onEvent, 1);
                        composerImpl.updateRememberedValue(secondAction);
                    }
                    // The enabled-selected action and the error-selected action fill the fourth
                    // and fifth arguments of show.
                    ActionButtonKt.show(modifier, null, null, onFirstAction, (Function0) Actions.selectAction(error, (Function0) secondAction), null, null, composerImpl, 6, 102);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 passes the normalised constant 1 as the changed flags, with the
                // composer taken from the first argument.
                int flags = RecomposeFlags.updateChangedFlags(1);
                TermsScreensKt.TermsScreen(this.content, this.onEvent, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
