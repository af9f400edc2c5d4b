package v6;

import A0.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes TourTooltip with the arguments captured at construction, for the given composer. Both
 * branches make the same call, so variant does not change what runs.
 */
public final class AgreementCompanion implements Function2 {
    public final int variant;
    public final S0.TooltipAnchor anchor;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final boolean enabled;
    public final Function0 callback;
    public final T0.OutputEffect outputEffect;
    public final int changed;
    public final int defaults;

    public AgreementCompanion(S0.TooltipAnchor tooltipAnchor, androidx.compose.runtime.internal.ComposableLambda composableLambda, boolean z, Function0 function0, T0.OutputEffect outputEffect, int i, int i2, int i3) {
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
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is forced on in changed before it is converted and passed through;
                // defaults is passed unchanged.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                TourComposablesKt.TourTooltip(this.anchor, this.content, this.enabled, this.callback, this.outputEffect, composer, iUpdateChangedFlags, this.defaults);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                TourComposablesKt.TourTooltip(this.anchor, this.content, this.enabled, this.callback, this.outputEffect, composer2, iUpdateChangedFlags2, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
