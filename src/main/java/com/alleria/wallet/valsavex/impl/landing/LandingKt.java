/*
 * Draws a progress ring onto a Compose Canvas from a progress value, a maximum, a modifier, two
 * sizes, an angle and two colours. The restart-group wrapper compares each argument's change bits
 * so that an unchanged call can skip drawing. The ProgressRingDrawer is remembered and rebuilt
 * only when its inputs change. When the group ends, a LandingScreenLambda holding the same
 * arguments is registered so the composer can rerun this function alone. The static block wraps a
 * TransactionDetailsComposables instance in a ComposableLambdaImpl.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.config.PaletteAccess;
import androidx.compose.foundation.CanvasKt;
import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public abstract class LandingKt {
    public static final int DefaultZeroStart = 0;
    public static final int DefaultZeroEnd = 0;
    public static final ComposableLambdaImpl composableLambda;

    static {
        TransactionDetailsComposables transactionDetailsComposables2 = new TransactionDetailsComposables(2);
        composableLambda = new ComposableLambdaImpl(1707563381, false, transactionDetailsComposables2);
    }

    public static final void LandingScreen(int i4, int i10, Modifier modifier, float f2, float f6, float f7, long j, long j4, Composer composer, int i11) {
        int i12;
        long j6;
        long j7;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(267674677);
        // Change flags for each parameter, as tracked by the composer
        int i14;
        // Each parameter owns a slot of bits in the flags. When the caller has not already settled
        // a slot, changed() writes 4 or 2 for the first slot, 32 or 16 for the second and 256 or
        // 128 for the third, meaning changed or same.
        if ((i11 & 6) == 0) {
            i14 = (composerImpl.changed(i4) ? 4 : 2) | i11;
        } else {
            i14 = i11;
        }
        if ((i11 & 48) == 0) {
            i14 |= composerImpl.changed(i10) ? 32 : 16;
        }
        if ((i11 & 384) == 0) {
            i14 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // Bits for the float and colour slots are set from constants rather than from changed()
        // calls.
        int i15 = 224256 | i14;
        if ((i11 & 1572864) == 0) {
            i15 = 748544 | i14;
        }
        if ((i11 & 12582912) == 0) {
            i15 |= 4194304;
        }
        // Work happens unless the masked flags equal the all-unchanged pattern while the composer
        // is skipping.
        if (((i15 & 4793491) != 4793490 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // Bit 1 of the incoming flags marks a rerun whose defaults were already resolved, so
            // the passed values are kept unless the composer reports defaults invalid. Otherwise
            // size 4, stroke 10, angle 270 and the palette's mist and slate colours replace
            // whatever was passed.
            if ((i11 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                i12 = i15 & -33030145;
            } else {
                f2 = 4;
                PaletteAccess paletteAccess = PaletteAccess.INSTANCE;
                paletteAccess.getClass();
                j = PaletteAccess.currentMist(composerImpl);
                paletteAccess.getClass();
                j4 = PaletteAccess.currentSlate(composerImpl);
                f6 = 10;
                i12 = i15 & -33030145;
                f7 = 270;
            }
            composerImpl.endDefaults();
            // The modifier is passed to a_2.l together with half the size, for example 2 for the
            // default size 4.
            Modifier m = androidx.compose.foundation.layout.a_2.l(modifier, f2 / 2);
            // The drawer must be rebuilt if progress, maximum, size, angle or stroke changed, or
            // if either colour differs from what the composer recorded.
            boolean changed = ((i12 & 112) == 32) | ((i12 & 14) == 4) | ((458752 & i12) == 131072) | ((i12 & 7168) == 2048) | ((57344 & i12) == 16384) | composerImpl.changed(j) | composerImpl.changed(j4);
            Object rememberedValue = composerImpl.rememberedValue();
            // Empty means nothing has been remembered yet, as on the first composition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                ProgressRingDrawer drawer = ProgressRingDrawer.create(f2, f7, i4, f6, i10, j, j4);
                composerImpl.updateRememberedValue(drawer);
                rememberedValue = drawer;
            }
            j6 = j4;
            j7 = j;
            CanvasKt.Canvas(m, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            j6 = j4;
            j7 = j;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means no rerun callback is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LandingScreenLambda(i4, i10, modifier, f2, f6, f7, j7, j6, i11));
        }
    }
}
