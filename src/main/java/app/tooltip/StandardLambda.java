/*
 * Deferred call to Tooltip.showTooltip: captures width, height, elevation, two offsets, a modifier
 * and content, and replays them whenever Compose invokes it as a two-argument function with the
 * composer.
 */
package app.tooltip;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class StandardLambda
        implements Function2 {
    
    public final float width;
    
    public final float height;
    
    public final float elevation;
    
    /**
     * Offsets are kept as raw long values and passed unchanged to showTooltip.
     */
    public final long startOffset;
    
    public final long endOffset;
    
    public final Modifier modifier;
    
    public final ComposableLambda content;
    
    public StandardLambda(
            float width,
            float height,
            float elevation,
            long startOffset,
            long endOffset,
            Modifier modifier,
            ComposableLambda content,
            int changed
    ) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.modifier = modifier;
        this.content = content;
    }
    
    @Override
    public Object invoke(
            Object composerArg,
            Object flagsArg
    ) {
        // The first argument must be a Composer, else the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // Flags come from a fixed constant run through ComposeUtils.updateChangedFlags, not from
        // the second argument.
        int flags = ComposeUtils.updateChangedFlags(12585985);
        Tooltip.showTooltip(
                width,
                height,
                elevation,
                startOffset,
                endOffset,
                modifier,
                content,
                composer,
                flags);
        // Unit is returned because Function2 must yield an object.
        return Unit.INSTANCE;
    }
}
