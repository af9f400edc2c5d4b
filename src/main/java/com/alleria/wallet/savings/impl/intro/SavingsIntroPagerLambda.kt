/*
 * Maps a pager page index to its content. Indices 0 to 2 each show an animation screen built from
 * resource ids, and any other index renders nothing.
 */
package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.AppFlavor
import app.config.LocalAppFlavor
import app.ui2.LottieAnimationScreen
import ui.PartnerCardIntroPage

/**
 * Page content of the savings intro pager; [animated] is passed to the second page's animation.
 */
internal fun SavingsIntroPagerLambda(
    animated: Boolean
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    when (page) {
        0 -> {
            // The flavor is read from the composition, and one flavor replaces the first page's
            // animation with a partner card page.
            if (LocalAppFlavor.current == AppFlavor.UberProCard) {
                PartnerCardIntroPage(modifier = Modifier.fillMaxWidth())
            } else {
                LottieAnimationScreen(
                    2131820548,
                    2131887806,
                    2131887805,
                    Int.MAX_VALUE,
                    true,
                    Modifier.fillMaxWidth()
                )
            }
        }
        1 -> {
            // Unlike pages 0 and 2, this page passes 1 instead of Int.MAX_VALUE and takes its
            // boolean from animated, so the caller controls it.
            LottieAnimationScreen(
                2131820550,
                2131887810,
                2131887809,
                1,
                animated,
                Modifier.fillMaxWidth()
            )
        }
        2 -> {
            LottieAnimationScreen(
                2131820549,
                2131887808,
                2131887807,
                Int.MAX_VALUE,
                true,
                Modifier.fillMaxWidth()
            )
        }
        else -> {
        }
    }
}
