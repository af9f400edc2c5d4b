package com.alleria.ewa.core.impl.main;

/**
 * One class serves two callbacks: the constructor that ran fixes variant, and invoke branches on
 * it.
 */
public final class EwaMainContentLambda implements Om.n_2 {
    public final int variant;
    public final boolean enabled;
    public final int mode;
    public final Om.a_2 onPrimaryClick;
    public final Om.a_2 onSecondaryClick;

    /**
     * Sets variant 1, the branch that asks the composer before drawing the action bar.
     */
    public EwaMainContentLambda(boolean z, int i, Om.a_2 function0, Om.a_2 function02) {
        this.variant = 1;
        this.enabled = z;
        this.mode = i;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
    }

    /**
     * The trailing int is never read; it only selects this overload, which sets variant 0.
     */
    public EwaMainContentLambda(boolean z, int i, Om.a_2 function0, Om.a_2 function02, int i2) {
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
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = A0.c_2.C(1);
                ScreenComposables.ActionBar(this.enabled, this.mode, this.onPrimaryClick, this.onSecondaryClick, composer, updateChangedFlags);
                return zm.A_2.a;
            default:
                // Content body: runs the action bar only when the composer asks for it.
                A0.m composer2 = (A0.m) obj;
                int intValue = ((Integer) obj2).intValue();
                // changed is false only when the low two bits are exactly 2, e.g. 6 gives false
                // and 3 gives true.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                A0.t_2 composerImpl = (A0.t_2) composer2;
                if (composerImpl.L(flags, changed)) {
                    ScreenComposables.ActionBar(this.enabled, this.mode, this.onPrimaryClick, this.onSecondaryClick, composerImpl, 0);
                } else {
                    composerImpl.O();
                }
                return zm.A_2.a;
        }
    }
}
