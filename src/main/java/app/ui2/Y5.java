package app.ui2;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/** Compose's snap fling of a lazy list as the shrunk build names it (RewardOffersKt's offer carousel). */
public final class Y5 {
    private Y5() {
    }

    /** rememberSnapFlingBehavior(listState): each fling settles on an item's start. */
    public static FlingBehavior c(LazyListState listState, Composer composer) {
        return LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(listState, null, composer, 0, 2);
    }
}
