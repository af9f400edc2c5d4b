/*
 * Compose content lambda that draws StatementsList.expandIcon from an expanded flag and two int
 * flags, all captured at construction.
 */
package com.alleria.account.statements.impl.list;

import ui.StatementsList;


// Recomposes the expand icon with the captured state.
public final class StatementsListComposableLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $expanded;
    public final int $default;
    public final int $$changed;

    public final A_2 invokeContent(androidx.compose.runtime.Composer composer) {
        StatementsList.expandIcon(this.$expanded, composer, A0.c_2.C(this.$$changed | 1), this.$default);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: new StatementsListComposableLambda(3, 0, true)
     * stores $$changed 3, $default 0 and $expanded true.
     */
    public StatementsListComposableLambda(int changed, int defaults, boolean expanded) {
        this.$expanded = expanded;
        this.$$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        return invokeContent(composer);
    }
}
