package onboarding.swipepages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import kotlinx.collections.immutable.ImmutableList

/**
 * The pages of a swipe-through introduction and how they are shown. [pagerState] holds the page
 * on screen; it starts at the first page.
 *
 * @property showCta whether the pages show a call to action of their own
 * @property showInfoBtn whether the info button is shown
 * @property pageContentPadding padding around each page's illustration, or null for none
 */
class SwipePageState(
    val swipePageContents: ImmutableList<SwipePageContent>,
    val showCta: Boolean,
    val showInfoBtn: Boolean,
    val pageContentPadding: PaddingValues?,
) {
    val pagerState: PagerState = PagerState(0, 0f) { swipePageContents.size }
}
