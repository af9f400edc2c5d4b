/*
 * Composable callback that redraws TourTooltip with the anchor, content, enabled flag, callback
 * and bitmap it was built with. The Composer arrives as the first argument. The second argument,
 * an Integer, is unboxed and otherwise ignored. The stored changed flags always get bit 0 set
 * before ComposeUtils.updateChangedFlags normalizes them. The defaults mask is passed through
 * unchanged.
 */
package v6;

import app.branch.flow.ComposeUtils;
import app.tour2.TourComposablesKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AgreementCompanion implements Function2 {
    public final int variant;
    public final androidx.compose.ui.geometry.Rect anchor;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final boolean enabled;
    public final Function0 callback;
    public final androidx.compose.ui.graphics.ImageBitmap outputEffect;
    public final int changed;
    public final int defaults;

    /**
     * The variant comes last, after the changed and defaults masks.
     */
    public AgreementCompanion(androidx.compose.ui.geometry.Rect tooltipAnchor, androidx.compose.runtime.internal.ComposableLambda composableLambda, boolean z, Function0 function0, androidx.compose.ui.graphics.ImageBitmap outputEffect, int i, int i2, int i3) {
        this.variant = i3;
        this.anchor = tooltipAnchor;
        this.content = composableLambda;
        this.enabled = z;
        this.callback = function0;
        this.outputEffect = outputEffect;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the variant does not change what is drawn.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: changed 4 becomes 5 before updateChangedFlags adjusts it.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                TourComposablesKt.TourTooltip(this.anchor, (Function2) this.content, this.enabled, this.callback, this.outputEffect, composer, iUpdateChangedFlags, this.defaults);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                TourComposablesKt.TourTooltip(this.anchor, (Function2) this.content, this.enabled, this.callback, this.outputEffect, composer2, iUpdateChangedFlags2, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
