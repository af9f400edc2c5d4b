package cardlanding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alleria.androidextensions.api.util.StringOrResValue

/** One selling point of the card landing: an icon, a title and its text. */
data class CardLandingOption(
    @DrawableRes val iconRes: Int,
    @StringRes val title: Int,
    val content: StringOrResValue,
)

/**
 * What the card landing shows: its title ([title] null: the default title) and the options in
 * display order.
 */
data class CardLandingContent(
    @StringRes val title: Int?,
    val options: List<CardLandingOption>,
)
