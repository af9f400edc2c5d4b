package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Helpers the shrunk build merged into one holder: string concatenations that were outlined from the
 * toString/require code of the app, and the stringResource lookup.
 */
public final class k0_2 {
    private k0_2() {
    }

    /** stringResource(id) read in composition. */
    public static String d(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, *formatArgs) read in composition. */
    public static String c(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** prefix + first + middle + second + suffix. */
    public static String h(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** head + value + tail, where head already holds everything before the value. */
    public static String i(long value, String tail, String head) {
        return head + value + tail;
    }

    /** first + separator + second. */
    public static String k(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Appends text and value to builder and returns the whole text. */
    public static String o(StringBuilder builder, String text, int value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }
}
