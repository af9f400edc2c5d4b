/*
 * Compose content lambda whose kind picks what is drawn. Kinds 0 and 1 call FadeAnimation with
 * defaults, and any other kind draws an Image from fixed painter and string resources. Each branch
 * first passes the composer and bits of the int argument to A0.ComposerMembersKt.L. When that
 * returns false, it calls O instead of drawing.
 */
package app.login;

import app.comparison.ComponentsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoginLambda implements Function2 {
    public final int kind;
    public LoginLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Java matches case labels whatever their order, so this default runs only for kinds
            // other than 0 and 1.
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
                final int intValue = (int)o2;
                // L receives the lowest bit of intValue and whether its low two bits differ from
                // 2. For intValue 2 these are 0 and false; for 3 they are 1 and true.
                if (!A0.ComposerMembersKt.L(composer, intValue & 0x1, (intValue & 0x3) != 2)) {
                    A0.ComposerMembersKt.O(composer);
                }
                else {
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231078, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(2131886476, composer, 0), androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 12), null, null, 0.0f, null, composer, 384, 120);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)o;
                final int intValue2 = (int)o2;
                if (!A0.ComposerMembersKt.L(composer2, intValue2 & 0x1, (intValue2 & 0x3) != 2)) {
                    A0.ComposerMembersKt.O(composer2);
                    return Unit.INSTANCE;
                }
                ComponentsKt.FadeAnimation(null, false, null, composer2, 0, 7);
                return Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)o;
                final int intValue3 = (int)o2;
                if (!A0.ComposerMembersKt.L(composer3, intValue3 & 0x1, (intValue3 & 0x3) != 2)) {
                    A0.ComposerMembersKt.O(composer3);
                    return Unit.INSTANCE;
                }
                ComponentsKt.FadeAnimation(null, false, null, composer3, 0, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
