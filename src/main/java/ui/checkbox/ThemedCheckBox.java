/*
 * A checkbox that can tint its button from colors in the current theme. setUseMaterialThemeColors
 * either applies a ColorStateList that is built on first use and cached, or clears the tint.
 * onAttachedToWindow applies the themed tint again when the flag is on and no button tint is
 * present.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;

public final class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * A negative attribute id means that state must be absent. ColorStateList uses the first entry
     * that matches, so every enabled/checked combination maps to exactly one tint color.
     */
    public static final int[][] TINT_STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    /**
     * Cache for the themed list. It stays null until theme colors are first requested.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once, so theme colors that change later are not picked up by this instance.
        if (tintList == null) {
            // One color per entry of TINT_STATES, blended over the surface color
            int[] tintColors = new int[TINT_STATES.length];
            int colorControlActivated = MaterialColors.getColor(this, 2130968858);
            int colorOnSurface = MaterialColors.getColor(this, 2130968878);
            int colorSurface = MaterialColors.getColor(this, 2130968902);
            float disabledAlpha = 0.38f;
            // Each color is layered over colorSurface. Checked-and-enabled uses
            // colorControlActivated at full alpha, unchecked-and-enabled uses colorOnSurface at
            // 0.54, and both disabled states use colorOnSurface at 0.38.
            tintColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            tintColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            tintColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, disabledAlpha);
            tintColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, disabledAlpha);
            tintList = new ColorStateList(TINT_STATES, tintColors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when the flag is on and the button tint is null, so a tint set in some other
        // way is left in place.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes the button tint but keeps the cached list for a later
            // switch back on.
            setButtonTintList(null);
        }
    }
}
