package app.ui2;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's scroll state and horizontal scroll as the shrunk build names them (RewardOffersKt). */
public final class u0 {
    private u0() {
    }

    /** rememberScrollState(initial); mask bit 1 set means the initial value is the default 0. */
    public static ScrollState b(int initial, int defaults, Composer composer) {
        return ScrollKt.rememberScrollState((defaults & 1) != 0 ? 0 : initial, composer, 0, 0);
    }

    /** modifier.horizontalScroll(state, reverseScrolling = reverse). */
    public static Modifier c(Modifier modifier, ScrollState state, boolean reverse) {
        return ScrollKt.horizontalScroll(modifier, state, true, null, reverse);
    }
}
