/*
 * Adapts ScreenComposables.ActionBar to a two-argument function that takes a Composer and an
 * Integer. The variant field is fixed by whichever constructor ran, and it picks the branch in
 * invoke. The branch either draws the bar with its own change flags or draws it only when the
 * composer is not skipping. Both branches pass the same four captured values, enabled, mode and
 * the two click callbacks, through unchanged.
 */
package com.alleria.ewa.core.impl.main;

public final class EwaMainContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean enabled;
    public final int mode;
    public final kotlin.jvm.functions.Function0 onPrimaryClick;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;

    /**
     * Sets variant 1, which routes invoke to its default branch, the one that checks whether the
     * composer is skipping.
     */
    public EwaMainContentLambda(boolean z, int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
        this.variant = 1;
        this.enabled = z;
        this.mode = i;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
    }

    /**
     * Sets variant 0, the recompose branch; the trailing int only tells this overload apart from
     * the other one.
     */
    public EwaMainContentLambda(boolean z, int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i2) {
        this.variant = 0;
        this.enabled = z;
        this.mode = i;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Recompose callback: re-runs the action bar with forced change flags.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = A0.c_2.C(1);
                ScreenComposables.ActionBar(this.enabled, this.mode, this.onPrimaryClick, this.onSecondaryClick, composer, updateChangedFlags);
                return zm.A_2.a;
            default:
                // Content body: runs the action bar only when the composer asks for it.
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits equal to 2 mean no change was reported. For example, an
                // argument of 2 gives changed false, so the bar is skipped while the composer is
                // skipping. An argument of 3 gives changed true, and the bar is drawn.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
                if ((changed || !composerImpl.getSkipping())) {
                    ScreenComposables.ActionBar(this.enabled, this.mode, this.onPrimaryClick, this.onSecondaryClick, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return zm.A_2.a;
        }
    }
}
