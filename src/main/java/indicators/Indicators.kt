package indicators

import androidx.compose.foundation.layout.Box
import app.map2.composeWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comparison.PageIndicator as PageDots

/** Progress and page indicators, in the compiled form RewardOffersKt calls them. */
object Indicators {
    /** The dots under a carousel of [pageCount] pages, [selectedPage] highlighted (app.comparison's PageIndicator). */
    fun PageIndicator(
        pageCount: Int,
        selectedPage: Int,
        modifier: Modifier?,
        dotSize: Float,
        inactiveColor: Long,
        activeColor: Long,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composeWith(composer) {
        PageDots(pageCount, selectedPage, modifier ?: Modifier)
    }

    /** An indeterminate progress circle, centred in the width it is given (the map while loading). */
    fun AnimatedProgress(p0: Float, changed: Int, defaults: Int, p3: Long, composer: Composer, modifier: Modifier?) =
        composeWith(composer) {
            Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
}
