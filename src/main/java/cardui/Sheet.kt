/*
 * Renders the card landing from one CardLandingContent. A close button sits at the top, followed
 * by a headline and then one icon-and-text row per option in list order. A full-width button is
 * held at the bottom by a weighted spacer. The screen keeps no state, and its only outputs are the
 * two callbacks.
 */
package cardui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import cardlanding.CardLandingContent
import com.alleria.uberprocard.R
import designsystem.CloseIconButton

/**
 * The card landing: a title, the card's selling points and the button that starts the card
 * order. Closing leaves without ordering.
 */
@Composable
fun Sheet(
    content: CardLandingContent,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The Context is read once here and reused to resolve each option's content inside the loop
    // below.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        CloseIconButton(onClick = onCloseClicked)
        // A null content.title falls back to R.string.card_landing_title; for example,
        // CardLandingContent(null, options) shows the default headline.
        HeadlineText(
            stringResource(content.title ?: R.string.card_landing_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
        )
        // spacedBy(20.dp) puts gaps only between options, so an empty options list adds no space
        // and leaves just the headline and the button.
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            content.options.forEach { option ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The icon has a null contentDescription, so screen readers skip it and read
                    // only the option's title and text.
                    Image(
                        painter = painterResource(option.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Column {
                        BodyText(stringResource(option.title))
                        Spacer(modifier = Modifier.height(4.dp))
                        // The title is always a string resource id, but the content goes through
                        // resolve with the Context captured above.
                        BodyText(option.content.resolve(context), color = AppColors.textSecondary)
                    }
                }
            }
        }
        // This spacer takes the remaining height so the order button sits at the bottom of the
        // column.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.card_landing_button),
            onClick = onButtonClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
