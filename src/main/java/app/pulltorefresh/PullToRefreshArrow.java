/*
 * Composes and draws the pull-to-refresh arrow and attaches pull-to-refresh handling to a
 * Modifier. arrowIndicator remembers a path, the states derived from progress, and the semantics
 * and draw lambdas in composer slots, then passes the modifier and draw lambda to q0_2.a.
 * drawArrow refills the given path from arrowWidth and arrowHeight scaled by values.b and draws it
 * within bounds at an angle taken from values.a.
 */
package app.pulltorefresh;

import A0.C0_2;
import A0.c0_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import T0.L_2;

import X4.v_2;

import Z.n0_2;
import Z.y_2;

import androidx.compose.material3.pulltorefresh.PullToRefreshElement;

import k0.E_2;

import app.ui2.q0_2;

import app.ui3.u3_2;

import x0.C_2;

import app.pulltorefresh.c_2;
import app.pulltorefresh.n_2;

public abstract class PullToRefreshArrow {

    public static final float arrowOffset;
    public static final float arrowOffsetLarge;
    public static final float indicatorRadius;

    public static final float arrowSize;
    public static final float arrowWidth;

    public static final float arrowHeight;

    public static final n0_2 animationSpec;

    static {
        // drawArrow uses arrowOffset three ways: to shift the start point up, to reduce values.a
        // for the angle, and as the first argument of V0.g_2.
        arrowOffset = (float) 2.5;
        arrowOffsetLarge = (float) 5.5;
        indicatorRadius = 16;
        arrowSize = 40;
        arrowWidth = 10;
        arrowHeight = 5;
        // Created once; every composition of arrowIndicator passes this same spec to Z.e_2.b.
        animationSpec = Z.d_2.s(300, 0, y_2.d, 2);
    }

    public static final void arrowIndicator(kotlin.jvm.functions.Function0 progress, long color, androidx.compose.runtime.Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(-569718810);
        int dirty;
        // The bits under mask 6 belong to progress; if the caller set neither, j(progress) chooses
        // 4 or 2, which is ORed in. Example: changed=0 with j true gives dirty=4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.j(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(color) ? 32 : 16;
        }
        // Only codes 2 and 16 with bit 0 clear satisfy this. dirty=18 passes, while dirty=20 gives
        // 20&0x13=16 and fails, so the else branch runs.
        if ((dirty & 0x13) == 18 && composerImpl.y()) {
            composerImpl.O();
        } else {
            Object cachedPath = composerImpl.I();
            boolean colorFlag = true;
            c0_2 empty = androidx.compose.runtime.Composer.Companion.a;
            if (cachedPath == empty) {
                T0.h_2 newPath = T0.k_2.a();
                cachedPath = newPath;
                newPath.j(1);
                composerImpl.f0(cachedPath);
            }
            L_2 arrowPath = (L_2) cachedPath;
            Object cachedTarget = composerImpl.I();
            if (cachedTarget == empty) {
                cachedTarget = A0.c_2.p(new E_2(4, progress));
                composerImpl.f0(cachedTarget);
            }
            State animatedProgress = Z.e_2.b(((Number) ((State) cachedTarget).getValue()).floatValue(), animationSpec, null, composerImpl, 48, 28);
            int progressBits = dirty & 0xe;
            int progressChanged = progressBits == 4 ? 1 : 0;
            Object cachedSemantics = composerImpl.I();
            // The semantics lambda is rebuilt when the progress bits are exactly 4, and otherwise
            // only when its slot is still unfilled.
            if (progressChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new s0.L_2(4, progress);
                composerImpl.f0(cachedSemantics);
            }
            kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) cachedSemantics;
            Modifier modifier = androidx.compose.foundation.layout.c_2.l(t1.m.b(androidx.compose.ui.Modifier.Companion.b, true, semantics), indicatorRadius);
            // The non-short-circuit | evaluates every term, h and j included, on each pass.
            // colorFlag is always true, so its term reduces to the color bits equalling 32. Any
            // true term rebuilds the draw lambda.
            boolean invalid = progressBits == 4 | composerImpl.h(animatedProgress) | ((dirty & 0x70) != 32 ? false : colorFlag) | composerImpl.j(arrowPath);
            Object cachedDraw = composerImpl.I();
            if (invalid || cachedDraw == empty) {
                a0.o_2 onDraw = new a0.o_2(progress, animatedProgress, color, arrowPath, 2);
                composerImpl.f0(onDraw);
                cachedDraw = onDraw;
            }
            q0_2.a(0, composerImpl, modifier, (kotlin.jvm.functions.Function1) cachedDraw);
        }
        // The C_2 stored on a non-null scope keeps the caller's changed rather than dirty, along
        // with progress and color.
        C0_2 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new C_2(progress, color, changed);
        }
    }

    public static final void drawArrow(V0.d_2 drawScope, L_2 arrow, androidx.compose.ui.geometry.Rect bounds, long color, float alpha, I2.e_2 values) {
        T0.h_2 path = (T0.h_2) arrow;
        path.i();
        path.f(0.0F, 0.0F);
        float width = arrowWidth;
        float widthPx = drawScope.b0(width);
        float scale = values.b;
        // With W and H the b0 results for arrowWidth and arrowHeight, and s = values.b, the points
        // passed are (0,0), (W*s/2, H*s) and (W*s, 0). For example, W=20, H=10 and s=0.5 give
        // (5,5) and then (10,0).
        path.e(widthPx * scale / 2, drawScope.b0(arrowHeight) * scale);
        path.e(drawScope.b0(width) * scale, 0.0F);
        // Example: if c-a is 100 and d-b is 80, radius is 40; with W*s=20, halfWidth is 10 and
        // startX is d(bounds.a()) + 30.
        float radius = Math.min(bounds.c - bounds.a, bounds.d - bounds.b) / 2.0F;
        float halfWidth = drawScope.b0(width) * scale / 2.0F;
        float startX = S0.a_2.d(bounds.a()) + radius - halfWidth;
        float centerY = S0.a_2.e(bounds.a());
        float offset = arrowOffset;
        path.k(u3_2.a(startX, centerY - drawScope.b0(offset)));
        float angle = values.a - drawScope.b0(offset);
        long pivot = drawScope.i0();
        L.b_2 drawContext = drawScope.d0();
        // previousSize is read before h() and handed to v_2.u in the finally block, so that call
        // runs even when drawing throws.
        long previousSize = drawContext.C();
        drawContext.u().h();
        try {
            ((Oi.c_2) drawContext.b).v(angle, pivot);
            V0.d_2.G(drawScope, path, color, alpha, new V0.g_2(drawScope.b0(offset), 0.0F, 0, 0, null, 30), 48);
        } finally {
            v_2.u(drawContext, previousSize);
        }
    }

    public static Modifier pullToRefreshModifier(Modifier modifier, boolean refreshing, n_2 state, kotlin.jvm.functions.Function0 onRefresh) {
        float threshold = c_2.c;
        // The element's argument order differs from this method's: onRefresh comes before state,
        // and threshold is always c_2.c.
        return modifier.h(new PullToRefreshElement(refreshing, onRefresh, state, threshold));
    }

}
