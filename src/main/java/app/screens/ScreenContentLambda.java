/*
 * Compose content lambda that renders a titled composable from desc, title and a callback. Variant
 * 0 uses WithdrawSheetComponents.titledContent, and any other value uses
 * ActionButtonGroup.titledButtons. invoke ignores its second argument and returns Unit.
 */
package app.screens;

import app.ui2.ActionButtonGroup;
import app.ui2.WithdrawSheetComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final String desc;
    public final String title;
    public final Function1 arg;
    public final int changedFlags;

    /**
     * The first string is stored as desc and is passed before title to either composable.
     */
    public ScreenContentLambda(String str, String title, Function1 function1, int changedFlags, int variant) {
        this.variant = variant;
        this.desc = str;
        this.title = title;
        this.arg = function1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Both branches set bit 0 of changedFlags before updating it; for example, 4
                    // becomes 5.
                    int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                    WithdrawSheetComponents.titledContent(desc, this.title, arg, composer, flags);
                    break;
                }
            default:
                {
                    int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                    ActionButtonGroup.titledButtons(desc, this.title, arg, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
