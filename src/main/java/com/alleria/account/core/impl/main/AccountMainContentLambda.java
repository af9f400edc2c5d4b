/*
 * Acts as a two-argument function of a Composer and an Integer of change flags, picking one body
 * by kind and returning Unit on every path. Kinds 0, 1, 3 and 4 call an AccountScreens function
 * directly. Kind 2 wraps a nested instance of kind 5 in an ActionButton, and that nested instance
 * falls into the default branch, which draws AccountMainCardContent.
 */
package com.alleria.account.core.impl.main;

import app.ui.layout.ActionButton;

import app.ui2.AccountScreens;

// Composable content of the account main screen; kind selects which body runs.
public final class AccountMainContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read only at invoke time; any value outside 0 to 4, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final AccountMainViewState actions;
    public final kotlin.jvm.functions.Function1 onAction;

    public AccountMainContentLambda(AccountMainViewState accountMainViewState, kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        this.actions = accountMainViewState;
        this.onAction = function1;
    }

    /**
     * The third int is accepted but not stored; only kind, the view state and the callback are
     * kept.
     */
    public AccountMainContentLambda(AccountMainViewState accountMainViewState, kotlin.jvm.functions.Function1 function1, int ignored, int kind) {
        this.kind = kind;
        this.actions = accountMainViewState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                // getClass() on the boxed flags throws NullPointerException when they are null,
                // before anything is drawn.
                changed.getClass();
                int updatedFlags = A0.c_2.C(1);
                AccountScreens.AccountMainMenu(this.actions, this.onAction, composer, updatedFlags);
                break;
            }
            case 1: {
                changed.getClass();
                int updatedFlags = A0.c_2.C(1);
                AccountScreens.AccountMainCardContent(this.actions, this.onAction, composer, updatedFlags);
                break;
            }
            case 2: {
                int changedFlags = changed;
                // Example: flags 2 give 2 & 3 == 2, so the body is skipped if the composer is
                // skipping; flags 0, 1 or 3 always run it.
                boolean parametersChanged = (changedFlags & 3) != 2;
                int forced = changedFlags & 1;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                if (parametersChanged || !composerImpl.getSkipping()) {
                    // Full-width card with 16 horizontal padding around the card content.
                    ActionButton.show(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 1.0F), 16, 0.0F, 2), null, null, null, null, I0.i_2.d(-883461595, new AccountMainContentLambda(this.actions, this.onAction, 5), composerImpl), null, composerImpl, 196614, 94);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int updatedFlags = A0.c_2.C(1);
                AccountScreens.AccountMainBody(this.actions, this.onAction, composer, updatedFlags);
                break;
            }
            case 4: {
                changed.getClass();
                int updatedFlags = A0.c_2.C(1);
                AccountScreens.AccountMainHeader(this.actions, this.onAction, composer, updatedFlags);
                break;
            }
            default: {
                int changedFlags = changed;
                boolean parametersChanged = (changedFlags & 3) != 2;
                int forced = changedFlags & 1;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                if (parametersChanged || !composerImpl.getSkipping()) {
                    // The flags passed on here are 0, not a value derived from changed.
                    AccountScreens.AccountMainCardContent(this.actions, this.onAction, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Cases 0, 1, 3 and 4 break out to this return.
        return kotlin.Unit.INSTANCE;
    }
}
