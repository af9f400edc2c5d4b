/*
 * Immutable description of one tour stop: its index, tooltip settings, whether an outside touch
 * dismisses it, and its accessibility mode, with defaults chosen by bit flags in the longer
 * constructor and value equality over all four fields.
 */
package app.tooltip;

import app.account.main.HashCombiner;

public final class StopConfiguration {
    
    public final int index;
    
    public final TooltipConfig tooltipConfig;
    
    public final boolean dismissOnOutsideTouch;
    
    public final AccessibilityMode a11yMode;
    
    /** A stop with the defaults: the default a11y mode, no dismissing on outside touch (defaults 12). */
    public StopConfiguration(int index, TooltipConfig tooltipConfig) {
        this(index, tooltipConfig, null, 12);
    }

    /**
     * Worked: defaults 0 keeps the given a11yMode and dismisses on outside touch, and defaults 8
     * swaps in DefaultAccessibilityMode while still dismissing; any other bits are ignored.
     */
    public StopConfiguration(
            int index,
            TooltipConfig tooltipConfig,
            CustomAccessibilityMode a11yMode,
            int defaults
    ) {
        // Bit 8 picks the default a11y mode; dismissing on outside touch is on unless bit 4 is set
        AccessibilityMode mode = (defaults & 8) != 0 ? DefaultAccessibilityMode.INSTANCE : a11yMode;
        boolean dismiss = (defaults & 4) == 0;
        this.index = index;
        this.tooltipConfig = tooltipConfig;
        this.dismissOnOutsideTouch = dismiss;
        this.a11yMode = mode;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StopConfiguration)) return false;
        StopConfiguration that = (StopConfiguration) other;
        return this.index == that.index
                && this.tooltipConfig.equals(that.tooltipConfig)
                && this.dismissOnOutsideTouch == that.dismissOnOutsideTouch
                && this.a11yMode.equals(that.a11yMode);
    }
    
    @Override
    public int hashCode() {
        // Worked for index 2 and a tooltipConfig hash of 5: 2 * 31 = 62, then (5 + 62) * 31 = 2077
        // goes to HashCombiner.combine along with 31 and the dismiss flag, and the a11yMode hash
        // is added last.
        int result = Integer.hashCode(index) * 31;
        result = HashCombiner.combine((tooltipConfig.hashCode() + result) * 31, 31, dismissOnOutsideTouch);
        return a11yMode.hashCode() + result;
    }
    
    @Override
    public String toString() {
        return "StopConfiguration(" +
                "index=" + index +
                ", tooltipConfig=" + tooltipConfig +
                ", dismissOnOutsideTouch=" + dismissOnOutsideTouch +
                ", a11yMode=" + a11yMode +
                ")";
    }
}
