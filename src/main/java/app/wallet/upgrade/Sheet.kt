/*
 * Builds the account details upgrade sheet in Jetpack Compose. AccountDetailsSheet puts
 * AccountDetailsPreview in the body of an ElevatedSurface and routes the close callback to the
 * header slot and the button callback to the footer slot. AccountDetailsPreview is a stateless
 * vertical stack: illustration, explanatory text, a how-it-works link line and three feature rows.
 */
package app.wallet.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.layout.ElevatedSurface
import app.ui.layout.TitleDescriptionBlock
import app.ui.theme.AppTheme
import app.ui.theme.accentBackgroundColor
import app.ui.theme.accentColor
import app.ui2.getStringRes
import app.ui3.LinkText
import app.ui3.SecondaryText
import app.wallet.replacement.ReplacementCardContent
import app.R
import androidx.compose.ui.res.stringResource

@Composable
fun AccountDetailsSheet(
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // Holds the system bars insets (status and navigation bars), handed to ElevatedSurface as its
    // windowInsets.
    val composeCardElevation = WindowInsets.systemBars
    // Each slot lambda calls ReplacementCardContent with an index and a callback, then invokes the
    // value it returns, so that call repeats whenever the slot recomposes.
    ElevatedSurface(
        content = { AccountDetailsPreview() },
        header = { ReplacementCardContent(0, onCloseClicked)() },
        footer = { ReplacementCardContent(1, onButtonClicked)() },
        windowInsets = composeCardElevation
    )
}

@Composable
fun AccountDetailsPreview() {
    // The 16.dp horizontal padding applies to every child, so content spans the width minus 32.dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // FillHeight scales the drawable to the fixed 144.dp height while keeping its aspect
        // ratio; a null contentDescription marks it decorative.
        Image(
            painter = painterResource(R.drawable.account_details_illustration),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(144.dp),
            contentScale = ContentScale.FillHeight
        )
        Spacer(modifier = Modifier.height(24.dp))
        SecondaryText(getStringRes(R.string.received_funds))
        Spacer(modifier = Modifier.height(16.dp))
        // The link label is resolved first and substituted as the format argument of
        // how_it_works_text, so LinkText receives the full sentence.
        LinkText(stringResource(R.string.how_it_works_text, getStringRes(R.string.how_it_works_link_text)))
        Spacer(modifier = Modifier.height(24.dp))
        // Nested column so the three feature rows get 16.dp gaps from spacedBy instead of explicit
        // Spacers.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            TitleDescriptionBlock(
                title = getStringRes(R.string.bank_services),
                description = getStringRes(R.string.member_fdic),
                iconRes = R.drawable.ic_upgrade_3_pt9__preview_1,
                iconBackground = AppTheme.accentBackgroundColor,
                iconTint = AppTheme.accentColor
            )
            TitleDescriptionBlock(
                title = getStringRes(R.string.digital_wallet),
                description = getStringRes(R.string.digital_wallet_feature),
                iconRes = R.drawable.ic_profile_24_preview_0,
                iconBackground = AppTheme.accentBackgroundColor,
                iconTint = AppTheme.accentColor
            )
            TitleDescriptionBlock(
                title = getStringRes(R.string.savings_account),
                description = getStringRes(R.string.savings_feature),
                iconRes = R.drawable.ic_cool_down_24_preview_0,
                iconBackground = AppTheme.accentBackgroundColor,
                iconTint = AppTheme.accentColor
            )
        }
    }
}
