/*
 * Maps each ThemeSetting ordinal to a small case number: SYSTEM to 1, DARK to 2, LIGHT to 3, and
 * any other constant to 0.
 */
package app.theme2;

import com.alleria.models.api.profile.ThemeSetting;

// Ordinal lookup table for switch statements over ThemeSetting.
public abstract class ThemeModeOrdinals {
    public static final int[] $SwitchMap$app$settings$ThemeMode;

    static {
        int[] ordinals = new int[ThemeSetting.values().length];
        // Each entry is guarded, so a constant missing from the ThemeSetting present at runtime
        // leaves its slot at 0 instead of failing class initialization.
        try {
            ordinals[ThemeSetting.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThemeSetting.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThemeSetting.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings$ThemeMode = ordinals;
    }
}
