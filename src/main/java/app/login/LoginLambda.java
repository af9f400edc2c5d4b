package app.login;

import app.comparison.ComponentsKt;

import Om.n_2;

import zm.A_2;

/**
 * kind selects what is drawn. Kinds 0 and 1 show the same FadeAnimation, and any other kind shows
 * the uh.t0.a content.
 */
public final class LoginLambda implements n_2 {
    public final int kind;
    public LoginLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final A0.t_2 composer = (A0.t_2)o;
                // o2 must be a non-null Integer, because the cast unboxes it.
                final int intValue = (int)o2;
                // When L returns false for the low bit and the two-bit check, O is called and
                // nothing is drawn.
                if (!composer.L(intValue & 0x1, (intValue & 0x3) != 2)) {
                    composer.O();
                }
                else {
                    uh.t0.a(uh.h0_2.b(2131231078, 0, composer), uh.k0_2.d(composer, 2131886476), androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 12), null, null, 0.0f, null, composer, 384, 120);
                }
                return A_2.a;
            }
            case 1: {
                final A0.t_2 composer2 = (A0.t_2)o;
                final int intValue2 = (int)o2;
                if (!composer2.L(intValue2 & 0x1, (intValue2 & 0x3) != 2)) {
                    composer2.O();
                    return A_2.a;
                }
                ComponentsKt.FadeAnimation(null, false, null, composer2, 0, 7);
                return A_2.a;
            }
            case 0: {
                final A0.t_2 composer3 = (A0.t_2)o;
                final int intValue3 = (int)o2;
                if (!composer3.L(intValue3 & 0x1, (intValue3 & 0x3) != 2)) {
                    composer3.O();
                    return A_2.a;
                }
                ComponentsKt.FadeAnimation(null, false, null, composer3, 0, 7);
                return A_2.a;
            }
        }
    }
}
