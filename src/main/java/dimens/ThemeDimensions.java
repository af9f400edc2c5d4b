/*
 * Reads a boolean, three integers and the screen density from a Context's theme and display
 * metrics once, in the constructor, into final fields.
 */
package dimens;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeDimensions {
    /**
     * Math.round of 5.1000000000000005 gives 5.
     */
    public static final int SCALE_FACTOR = (int) Math.round(5.1000000000000005);
    public final int cornerRadius;
    public final float density;
    public final boolean enabled;
    public final int elevation;
    public final int padding;

    public ThemeDimensions(Context context) {
        // Missing theme attributes fall back to false for the boolean and to 0 for each integer,
        // and all three integers are resolved through MaterialColors.getColor.
        boolean booleanAttr = MaterialAttributes.resolveBoolean(context, 2130969059, false);
        int intAttr = MaterialColors.getColor(context, 2130969058, 0);
        int intAttr2 = MaterialColors.getColor(context, 2130969057, 0);
        int intAttr3 = MaterialColors.getColor(context, 2130968902, 0);
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = booleanAttr;
        this.cornerRadius = intAttr;
        this.padding = intAttr2;
        this.elevation = intAttr3;
        this.density = f;
    }
}
