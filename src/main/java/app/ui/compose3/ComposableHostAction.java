/*
 * Stores every argument of one ButtonAndOfferComponents.ActionButton call so that the call can be
 * replayed with a new Composer. invoke derives the first change mask from flags and passes changed
 * through as the last argument.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import androidx.compose.ui.graphics.Brush;
import app.ui3.ButtonAndOfferComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda that re-invokes the action button composable with the captured arguments.
 */
public final class ComposableHostAction implements Function2 {
    public final Modifier style;

    public final int height;
    public final Function0 onClick;
    public final int width;
    public final float alpha;
    public final PaddingValues background;
    public final float elevation;

    public final float tint;
    public final long duration;
    public final Brush shape;
    public final int flags;
    public final int changed;

    /**
     * The argument order matches the ActionButton call in invoke, except that there the composer
     * and the derived mask sit between shape and changed.
     */
    public ComposableHostAction(int width, int height, Modifier style, Function0 onClick, long duration, float alpha, PaddingValues background,
            float elevation, float tint, Brush shape, int flags, int changed) {
        this.width = width; this.height = height; this.style = style; this.onClick = onClick; this.duration = duration;
        this.alpha = alpha; this.background = background; this.elevation = elevation;
        this.tint = tint; this.shape = shape; this.flags = flags; this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 sets the lowest bit before updateChangedFlags, so 0 becomes 1 and 4 becomes 5.
        // The incoming changedArg is only type-checked by the Integer cast, and its value is
        // ignored.
        int hasBoolean = ComposeUtils.updateChangedFlags(this.flags | 1);
        ButtonAndOfferComponents.ActionButton(this.width, this.height,
                this.style, this.onClick, this.duration,
                this.alpha, this.background, this.elevation, this.tint,
                this.shape, composer, hasBoolean, this.changed);
        return Unit.INSTANCE;
    }
}
