package M0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

/** Modifier helpers of androidx.compose.ui that the shrunk build merged into one holder. */
public final class a_2 {
    private a_2() {
    }

    /** composer.materializeModifier(modifier): resolves composed modifiers for a layout node. */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** modifier.zIndex(zIndex). */
    public static Modifier d(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
