package g0;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Top-level functions of androidx.compose.foundation.layout that the shrunk build merged into one holder. */
public final class c_2 {
    private c_2() {
    }

    /** Spacer(modifier). */
    public static void c(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** modifier.statusBarsPadding(). */
    public static Modifier i(Modifier modifier) {
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }

    /** modifier.safeDrawingPadding(). */
    public static Modifier l(Modifier modifier) {
        return WindowInsetsPadding_androidKt.safeDrawingPadding(modifier);
    }

    /** modifier.systemBarsPadding(). */
    public static Modifier m(Modifier modifier) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }

    /** modifier.navigationBarsPadding(). */
    public static Modifier n(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /**
     * BoxWithConstraints(modifier, contentAlignment) { content }; propagateMinConstraints is left at its
     * default, which the changed/default bits of the callers already say.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Modifier modifier, Alignment contentAlignment, Object content, Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, false, (Function3) content, composer, changed, defaults);
    }
}
