package onboarding.swipepages

import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue

/**
 * One page of a swipe-through introduction: an illustration and the text under it.
 */
data class SwipePageContent(
    @DrawableRes val imageRes: Int,
    val text: StringOrResValue,
)
