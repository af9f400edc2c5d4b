/*
 * Tooltip content backed by a single ComposableLambda; equality and hash follow that lambda, so
 * two wrappers of the same lambda are interchangeable as map or set keys.
 */
package app.tooltip;

import androidx.compose.runtime.internal.ComposableLambda;

public final class CustomContent implements TooltipContent{
    
    public final ComposableLambda content;
    
    public CustomContent(
            ComposableLambda content) {
        this.content = content;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomContent)) return false;
        CustomContent that = (CustomContent) other;
        // Both content fields must be non-null here.
        return this.content.equals(that.content);
    }
    
    @Override
    public int hashCode() {
        return content.hashCode();
    }
    
    @Override
    public String toString() {
        return "Custom(content=" + content + ")";
    }
}
