/*
 * Composes the replacement-card sheet. ReplacementCardSheet fills three slots of ElevatedSurface:
 * ReplacementCardContent index 0 as the header, bound to close; index 1 as the footer, bound to
 * continue; and BaseHeader as the body content. BaseHeader turns the shipping estimate's start and
 * end into a subtitle for ReplacementCardHeader. That header draws an icon beside the title and
 * subtitle, and BaseHeader then adds the activate button beneath it.
 */
package app.wallet.replacement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.layout.ElevatedSurface
import androidx.compose.ui.res.painterResource
import app.ui3.SecondaryText as styledText
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.R
import com.alleria.models.api.wallet.ShippingInfo

@Composable
fun ReplacementCardSheet(
    shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
    onCloseClicked: () -> Unit,
    onActivateCardClicked: () -> Unit,
    onContinueClicked: () -> Unit
) = ElevatedSurface(
    content = { BaseHeader(shippingEstimate, onActivateCardClicked) },
    header = { ReplacementCardContent(0, onCloseClicked)() },
    footer = { ReplacementCardContent(1, onContinueClicked)() })

@Composable
fun ReplacementCardHeader(
    title: String,
    subtitle: String
) = Row(verticalAlignment = Alignment.CenterVertically) {
    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
        // The icon is centered in a fixed 24dp box and has a null contentDescription, so
        // accessibility services treat it as decorative. A 16dp spacer separates it from the text
        // column.
        Icon(
            painter = painterResource(2131231061),
            contentDescription = null,
            tint = AppTheme.contentColor)
    }
    Spacer(Modifier.width(16.dp))
    Column {
        Text(
            text = title,
            color = AppTheme.contentColor,
            style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold))
        Spacer(Modifier.height(4.dp))
        styledText(subtitle)
    }
}

/**
 * The sheet's header: the replacement card's shipping estimate in business days, and the action
 * to activate the card once it has arrived.
 */
@Composable
fun BaseHeader(
    shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
    onActivateCardClicked: () -> Unit
) = Column {
    // start and end fill the string's first and second format arguments in that order, so a range
    // of 3 to 5 passes 3 and then 5.
    ReplacementCardHeader(
        title = stringResource(R.string.replacement_card_title),
        subtitle = stringResource(R.string.replacement_card_shipping_estimate, shippingEstimate.start, shippingEstimate.end))
    // Because it is inside the same Column, the button sits under the header row and calls
    // onActivateCardClicked directly.
    TextButton(onClick = onActivateCardClicked) {
        Text(text = stringResource(R.string.replacement_card_activate))
    }
}
