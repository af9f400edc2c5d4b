@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package y0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// material3's pull-to-refresh as the shrunk build names it (app/map2/RewardOffersKt).

/** The state of a pull-to-refresh. */
@OptIn(ExperimentalMaterial3Api::class)
typealias p_2 = PullToRefreshState

@OptIn(ExperimentalMaterial3Api::class)
object g_2 {
    /** PullToRefreshDefaults.PositionalThreshold. */
    val a: Dp = PullToRefreshDefaults.PositionalThreshold

    /** modifier.pullToRefresh(isRefreshing, state, onRefresh = onRefresh). */
    @JvmStatic
    fun c(modifier: Modifier, isRefreshing: Boolean, state: PullToRefreshState, onRefresh: () -> Unit): Modifier =
        modifier.pullToRefresh(isRefreshing, state, onRefresh = onRefresh)

    /** rememberPullToRefreshState(), called with an explicit composer. */
    @JvmStatic
    fun b(composer: Composer): PullToRefreshState = PullToRefreshStates.remember(composer)
}

/** PullToRefreshDefaults as the shrunk build names it: a = the defaults object, a.a(...) = its Indicator. */
object c_2 {
    @JvmField
    val a: IndicatorDefaults = IndicatorDefaults

    @OptIn(ExperimentalMaterial3Api::class)
    object IndicatorDefaults {
        /** PullToRefreshDefaults.Indicator(state, isRefreshing, modifier, containerColor, color, threshold); colours come packed in Longs. */
        @Suppress("UNCHECKED_CAST")
        fun a(
            state: PullToRefreshState,
            isRefreshing: Boolean,
            modifier: Modifier,
            containerColor: Long,
            color: Long,
            threshold: Float,
            composer: Composer,
            changed: Int
        ) {
            val content: @Composable () -> Unit = {
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = isRefreshing,
                    modifier = modifier,
                    containerColor = Color(containerColor.toULong()),
                    color = Color(color.toULong()),
                    threshold = if (threshold > 0f) threshold.dp else PullToRefreshDefaults.PositionalThreshold,
                )
            }
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
