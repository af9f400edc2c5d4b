package e;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.functions.Function2;

/** Code the shrunk build outlined from the app's composables into one holder. */
public final class j_2 {
    private j_2() {
    }

    /**
     * A spacer of the given height below the previous item, then the full-width modifier for the next
     * one: Spacer(Modifier.height(height)); return next.fillMaxWidth(fraction).
     */
    public static Modifier b(Modifier spacer, float height, Composer composer, Modifier next, float fraction) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.e(spacer, height), composer, 0);
        return androidx.compose.foundation.layout.c_2.d(next, fraction);
    }

    /** A new FocusRequester, remembered in the current slot. */
    public static FocusRequester c(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** Emits content with the given changed flags, then closes the node (isNode) or group around it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void m(int changed, Object content, Composer composer, boolean isNode) {
        ((Function2) content).invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** toString() outline: builder + value + suffix. */
    public static String j(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
