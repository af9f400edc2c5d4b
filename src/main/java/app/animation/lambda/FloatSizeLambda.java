/*
 * Two-argument callback that replays OfferRowContent.showBackground with the time and three floats
 * captured at construction, drawing into the Composer it receives and returning Unit.
 */
package app.animation.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.OfferRowContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatSizeLambda implements Function2 {
    public final float atomNanos;
    public final float innerRadiusRatio;
    public final float electronCount;
    public final int coreCount;
    public final long frameTimeNanos;

    public FloatSizeLambda(long frameTimeNanos, float atomNanos, float innerRadiusRatio, float electronCount, int coreCount) {
        this.frameTimeNanos = frameTimeNanos;
        this.atomNanos = atomNanos;
        this.innerRadiusRatio = innerRadiusRatio;
        this.electronCount = electronCount;
        this.coreCount = coreCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws if the first argument is not a Composer. The second argument is unboxed
        // from Integer and its value is dropped, so a null there throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // coreCount is used here only as changed-flag bits. Its lowest bit is forced on before
        // updateChangedFlags, so 6 becomes 7. It is not passed on in any other form.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.coreCount | 1);
        OfferRowContent.showBackground(this.frameTimeNanos, this.atomNanos, this.innerRadiusRatio, this.electronCount, composer, changed);
        return Unit.INSTANCE;
    }
}
