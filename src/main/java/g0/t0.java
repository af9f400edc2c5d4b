package g0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Holder of the window-insets padding modifier of androidx.compose.foundation.layout (shrunk name). */
public final class t0 {
    private t0() {
    }

    /** modifier.windowInsetsPadding(insets). */
    public static Modifier a(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}
