package scroll

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A lazy list's scroll position as the screen last reported it: the first visible item and how
 * far it is scrolled, so the list can be put back where it was.
 */
@Parcelize
data class ScrollStateData(
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0,
) : Parcelable

/** The wallet home's vertical list position. */
data class LazyColumnScrollStateData(val scrollStateData: ScrollStateData = ScrollStateData())

/** The wallet home's card row position. */
data class LazyRowScrollStateData(val scrollStateData: ScrollStateData = ScrollStateData())
