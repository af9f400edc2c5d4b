/*
 * Two-argument callback that replays OfferRowContent.showRepeatedBoxes with the count, Modifier,
 * time and three floats captured at construction, drawing into the Composer it receives and
 * returning Unit.
 */
package app.animation.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui3.OfferRowContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedBoundsLambda implements Function2 {
    public final float atomNanos;
    public final float innerRadiusRatio;
    public final float electronCount;
    public final float outerRadiusRatio;
    public final int coreCount;
    /**
     * Modifier handed to showRepeatedBoxes as its second argument.
     */
    public final Modifier llamaNpcX;
    public final long frameTimeNanos;

    public SizedBoundsLambda(int coreCount, Modifier modifier, long frameTimeNanos, float atomNanos, float innerRadiusRatio, float electronCount, float outerRadiusRatio, int changed) {
        this.coreCount = coreCount;
        this.llamaNpcX = modifier;
        this.frameTimeNanos = frameTimeNanos;
        this.atomNanos = atomNanos;
        this.innerRadiusRatio = innerRadiusRatio;
        this.electronCount = electronCount;
        this.outerRadiusRatio = outerRadiusRatio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 7 passed through updateChangedFlags, not from
        // any captured field. The coreCount field goes to showRepeatedBoxes as its first argument
        // instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        OfferRowContent.showRepeatedBoxes(this.coreCount, this.llamaNpcX, this.frameTimeNanos, this.atomNanos, this.innerRadiusRatio, this.electronCount, this.outerRadiusRatio, composer, changed);
        return Unit.INSTANCE;
    }
}
