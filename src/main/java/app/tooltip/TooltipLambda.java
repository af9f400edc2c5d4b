/*
 * Deferred call to GuidedTourComposables.TourOverlay: keeps the tour queue, coroutine scope,
 * modifier, enabled flag, callback and changed mask, and passes them with the composer each time
 * Compose invokes it.
 */
package app.tooltip;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import scopes.CoroutineScope;
import androidx.compose.ui.Modifier;
import unit.Unit;

public final class TooltipLambda
        implements Function2 {
    
    public final TooltipQueue state;
    
    public final CoroutineScope scope;
    
    public final Modifier modifier;
    
    public final boolean enabled;
    
    public final Function3 callback;
    
    /**
     * Changed mask supplied by the caller; it is the source of the flags sent to TourOverlay.
     */
    public final int changed;
    
    public TooltipLambda(
            TooltipQueue state,
            CoroutineScope scope,
            Modifier modifier,
            boolean enabled,
            Function3 callback,
            int changed
    ) {
        this.state = state;
        this.scope = scope;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }
    
    @Override
    public Object invoke(
            Object composerArg,
            Object flagsArg
    ) {
        Composer composer = (Composer) composerArg;
        // Forces the lowest bit on before updateChangedFlags: a mask of 6 becomes 7, and a mask
        // that is already odd is unchanged.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        GuidedTourComposables.TourOverlay(
                state,
                scope,
                modifier,
                enabled,
                callback,
                composer,
                flags);
        return Unit.INSTANCE;
    }
}
