/*
 * Gives Kotlin callers rememberPullToRefreshState in its compiled call form, passing the composer
 * and a changed mask of 0.
 */
package y0;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

/** rememberPullToRefreshState() with an explicit composer (for y0.g_2.b). */
final class PullToRefreshStates {
    /**
     * Private, as the class holds only a static helper.
     */
    private PullToRefreshStates() {
    }

    static PullToRefreshState remember(Composer composer) {
        return PullToRefreshKt.rememberPullToRefreshState(composer, 0);
    }
}
