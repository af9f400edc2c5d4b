/*
 * Builds a table indexed by AppFlavor ordinal in which slot 1 holds 1, slot 0 holds 2 and any
 * other slot holds 0; each store is guarded, so a NoSuchFieldError leaves that slot at 0.
 */
package app.home.support;

// Ordinal lookup table for switches over BrandType.
public abstract class BranchSwitchMap {
    public static final int[] $SwitchMap$branding$BrandType;

    static {
        int[] ordinals = new int[app.config.AppFlavor.values().length];
        try {
            app.config.AppFlavor brandType = app.config.AppFlavor.Branch;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            app.config.AppFlavor brandType = app.config.AppFlavor.Branch;
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$branding$BrandType = ordinals;
    }
}
