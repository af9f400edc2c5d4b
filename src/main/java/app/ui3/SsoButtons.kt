/*
 * Renders an offer screen by choosing content from the concrete type of an OfferState and placing
 * it inside a ComposeSurface. ViewStateScreen is the entry point: it passes the state and action
 * callback to ContentForState, which dispatches on the state's subtype and hands the same callback
 * to each content composable. A switch styled with the app colors and a row that pairs it with a
 * state-dependent label are also defined here.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comparison.LoadingIndicator
import app.offers.Exclusive as ExclusiveOffer2
import app.offers.Featured as FeaturedOffer2
import app.offers.InStore as InStoreOffer2
import app.offers.DefaultUiState as LoadingOffer
import app.offers.ActionEvent as OfferAction
import app.offers.OfferState
import app.offers.Online as OnlineOffer2
import app.theme.AppColors
import app.theme.AppTypography as LocalAppTypography
import app.theme.AppColors.accentColor
import app.theme.AppColors.neutralColor
import app.theme.AppColors.secondaryTextColor
import app.theme.AppColors.thumbColor
import app.ui.layout.ComposeSurface

/**
 * Switch styled with the app colors.
 */
@Composable
private fun PrimaryButton(
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The switch is always interactive, because enabled is fixed to true; the enabled parameter
    // only sets the checked position. The 24dp padding is added after any modifier the caller
    // passes.
    Switch(
        checked = enabled,
        onCheckedChange = onClick,
        modifier = modifier.padding(24.dp),
        enabled = true,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppColors.thumbColor,
            checkedTrackColor = AppColors.accentColor,
            checkedBorderColor = AppColors.accentColor,
            uncheckedThumbColor = AppColors.thumbColor,
            uncheckedTrackColor = AppColors.neutralColor,
            uncheckedBorderColor = AppColors.neutralColor
        )
    )
}

/**
 * The switch followed by an optional single-line label that reflects its state.
 */
@Composable
private fun ActionSection(
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showLabel: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No modifier is passed, so the switch gets only its own 24dp padding; the Row's modifier
        // applies to the row, not the switch.
        PrimaryButton(
            enabled = enabled,
            onClick = onClick
        )

        if (showLabel) {
            // Padding on an empty Spacer gives it 6dp on each side, so it leaves a 12dp gap
            // between the switch and the label.
            Spacer(modifier = Modifier.padding(6.dp))

            // A checked switch shows the continue text and an unchecked one shows the working
            // text; maxLines keeps the label to one line.
            Text(
                text = stringResource(
                    id = if (enabled) R.string.action_generic_continue else R.string.action_generic_working
                ),
                color = AppColors.secondaryTextColor,
                maxLines = 1,
                style = LocalAppTypography.current.label
            )
        }
    }
}

/**
 * Content for each offer state; a loading indicator while the offer is loading.
 */
@Composable
private fun ContentForState(
    state: OfferState,
    onAction: (OfferAction) -> Unit
) {
    // Each offer subtype receives onAction unchanged, while the loading state shows only the
    // indicator and takes no callback.
    when (state) {
        is OnlineOffer2 -> OnlineOfferContent(state, onAction)
        is InStoreOffer2 -> InStoreOfferContent(state, onAction)
        is ExclusiveOffer2 -> ExclusiveOfferContent(state, onAction)
        is FeaturedOffer2 -> FeaturedOfferContent(state, onAction)
        is LoadingOffer -> LoadingIndicator()
    }
}

@Composable
internal fun ViewStateScreen(
    viewState: OfferState,
    actionHandler: (OfferAction) -> Unit
) {
    // Main content
    ComposeSurface {
        // The view state and handler are forwarded as they are, with no mapping in between.
        ContentForState(
            state = viewState,
            onAction = actionHandler
        )
    }
}
