/*
 * Top and bottom float pair with value equality, held in TooltipQueue's verticalBounds state under
 * a structural equality policy, so this equals decides when a new pair counts as a change.
 */
package app.tooltip;

public final class VerticalBounds {
    
    public final float top;
    
    public final float bottom;
    
    public VerticalBounds(
            float top,
            float bottom) {
        this.top = top;
        this.bottom = bottom;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalBounds)) {
            return false;
        }
        VerticalBounds that = (VerticalBounds) other;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, matching
        // Float.hashCode.
        if (Float.compare(this.top, that.top) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, that.bottom) != 0) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = Float.hashCode(top);
        result = 31 * result + Float.hashCode(bottom);
        return result;
    }
    
    @Override
    public String toString() {
        return "VerticalBounds(top=" + top + ", bottom=" + bottom + ")";
    }
}
