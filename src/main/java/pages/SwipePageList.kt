package pages

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import onboarding.swipepages.SwipePageContent

/** The pages of a swipe-through introduction, in the order they are shown. */
typealias SwipePageList = ImmutableList<SwipePageContent>

/** A page list holding [pages] in the given order. */
fun SwipePageList(vararg pages: SwipePageContent): SwipePageList = persistentListOf(*pages)
