package app.text

/**
 * Boundary lookups over a text (app.ui2.ContentScreens implements it over a break cursor;
 * TextSegmentFinder hands Android's SegmentFinder queries on to it). Each returns -1 when no
 * boundary follows or precedes [index].
 */
interface Navigator {
    /** The next start boundary after [i]. */
    fun skipForward(i: Int): Int

    /** The previous end boundary before [index]. */
    fun skipBackward(index: Int): Int

    /** The next end boundary after [index]. */
    fun findNext(index: Int): Int

    /** The previous start boundary before [index]. */
    fun findPrev(index: Int): Int
}
