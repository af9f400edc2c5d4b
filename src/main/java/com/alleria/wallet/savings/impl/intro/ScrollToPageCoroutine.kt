package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.pager.PagerState

/**
 * Holds one target page; every method scrolls relative to it and must be called from a coroutine.
 */
internal class ScrollToPageCoroutine(private val pagerState: PagerState, private val page: Int) {

    suspend fun scrollToPage() {
        pagerState.animateScrollToPage(page)
    }

    /**
     * Targets the page before the stored one, not before the current page.
     */
    suspend fun scrollToPreviousPage() {
        pagerState.animateScrollToPage(page - 1)
    }

    // Jumps to the page without animation, with a page offset of zero
    suspend fun scrollWithOffset() {
        pagerState.scrollToPage(page)
    }
}
