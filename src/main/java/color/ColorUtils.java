package color;

import androidx.compose.ui.graphics.ColorKt;

/** Packed Compose colours from ARGB numbers. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The packed Compose Color of the 0xAARRGGBB value [argb], as Color(argb) in Kotlin. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
