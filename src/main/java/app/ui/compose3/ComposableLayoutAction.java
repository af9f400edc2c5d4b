/*
 * Saves the arguments of one ButtonAndOfferComponents.ButtonContent call, including a
 * ComposableLambda for colors, and replays that call with a given Composer. flags feeds the
 * derived change mask, while changed is forwarded as is.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import androidx.compose.ui.graphics.Brush;
import app.ui3.ButtonAndOfferComponents;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda that re-invokes the button content composable with the captured arguments.
 */
public final class ComposableLayoutAction implements Function2 {
    public final Modifier style;
    public final Function0 onClick;
    public final float alpha;
    public final PaddingValues background;
    public final float elevation;

    public final float tint;
    public final long duration;
    public final Brush shape;
    /**
     * Forwarded to ButtonContent just before the composer.
     */
    public final ComposableLambda colors;
    public final int flags;
    public final int changed;

    public ComposableLayoutAction(Modifier style, long duration, Function0 onClick, float alpha, PaddingValues background, float elevation,
            float tint, Brush shape, ComposableLambda colors, int flags, int changed) {
        this.style = style; this.duration = duration; this.onClick = onClick; this.alpha = alpha;
        this.background = background; this.elevation = elevation;
        this.tint = tint; this.shape = shape; this.colors = colors; this.flags = flags; this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer comes from the caller on each replay; none of the captured fields holds
        // one.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing 1 into flags sets its lowest bit, so 2 becomes 3, and the result goes to
        // updateChangedFlags. changedArg is only cast to Integer, so a wrong type throws, but its
        // value is never read.
        int hasBoolean = ComposeUtils.updateChangedFlags(this.flags | 1);
        ButtonAndOfferComponents.ButtonContent(this.style,
                this.duration, this.onClick, this.alpha,
                this.background, this.elevation, this.tint, this.shape,
                this.colors, composer, hasBoolean, this.changed);
        return Unit.INSTANCE;
    }
}
