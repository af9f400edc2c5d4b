/*
 * Builds a Compose error and help screen from parameters alone, with no state of its own.
 * LearnMoreDialog places ErrorDetails inside a BranchScaffold with a close bar on top.
 * ErrorDetails stacks a headline, body text, a CountHeader badge, an optional detail line and then
 * HelpContent. The learn-more callback passes unchanged through each layer to the button in
 * HelpContent, while the close callback goes only to the top bar. All visible text comes from
 * numeric string resource IDs.
 */
package app.transactiondetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.BodyText
import app.ui3.HeadlineText
import app.ui3.LabelText
import app.ui.buttons.PrimaryButton
import app.ui3.SubheadText
import app.ui3.TitleText
import scaffold.BranchScaffold
import scaffold.WeightedText
import app.theme.PaletteAccess
import app.theme.currentBackground
import app.theme.currentBorder
import app.theme.currentInk
import app.theme.currentSlate
import app.theme.currentTeal
import com.alleria.designsystem.api.compose.layout.CloseTopBar
// ── HelpContent ──────────────────────────────────────────────────────────────

@Composable
fun HelpContent(onLearnMoreClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .border(1.dp, PaletteAccess.currentBorder(), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(8.dp))
    ) {
        Column {
            // This is resolved once and passed as a format argument to the second section's
            // string, so that section's text embeds this resource's value.
            val transactionDetailsReference = stringResource(2131886242)
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                Spacer(Modifier.height(24.dp))
                HeadlineText(text = stringResource(2131887027))
                Spacer(Modifier.height(8.dp))
                SubheadText(text = stringResource(2131887032))
                Spacer(Modifier.height(8.dp))
                // All four rows use the same weight of 4f, and each row receives one of the
                // top-level lambdas below, which renders the digits "1" to "4" in order.
                WeightedText(process = stringResource(2131887029), weight = 4f, lambda = sectionOneLambda)
                WeightedText(process = stringResource(2131887031, transactionDetailsReference), weight = 4f, lambda = sectionTwoLambda)
                WeightedText(process = stringResource(2131887030), weight = 4f, lambda = sectionThreeLambda)
                WeightedText(process = stringResource(2131887028), weight = 4f, lambda = sectionFourLambda)
                Spacer(Modifier.height(16.dp))
                // Tapping the button calls the same onLearnMoreClicked that ErrorDetails and
                // LearnMoreDialog pass down, so every layer shares a single handler.
                PrimaryButton(
                    text = stringResource(2131887096),
                    onClick = { onLearnMoreClicked() }
                )
                Spacer(Modifier.height(16.dp))
            }
            // Footer section with only the bottom corners rounded.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                    .background(PaletteAccess.currentBackground(), RectangleShape)
            ) {
                Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                    Spacer(Modifier.height(24.dp))
                    TitleText(text = stringResource(2131887628))
                    Spacer(Modifier.height(12.dp))
                    BodyText(text = stringResource(2131887629))
                    Spacer(Modifier.height(4.dp))
                    BodyText(text = stringResource(2131887630))
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Because these are top-level vals, each composable lambda is created once and shared by every
 * HelpContent call instead of being rebuilt on each recomposition.
 */
val sectionOneLambda: @Composable () -> Unit = {
    BodyText(text = "1")
}
val sectionTwoLambda: @Composable () -> Unit = {
    BodyText(text = "2")
}
val sectionThreeLambda: @Composable () -> Unit = {
    BodyText(text = "3")
}
val sectionFourLambda: @Composable () -> Unit = {
    BodyText(text = "4")
}

// ── ErrorDetails ─────────────────────────────────────────────────────────────

@Composable
fun ErrorDetails(
    index: Int,
    error: String,
    exception: String,
    onLearnMoreClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        HeadlineText(text = stringResource(2131886984))
        Spacer(Modifier.height(16.dp))
        BodyText(text = stringResource(2131886731))
        Spacer(Modifier.height(24.dp))
        CountHeader(index)
        Spacer(Modifier.height(4.dp))
        // The detail line is shown only when both values are present.
        if (error.isNotBlank() && exception.isNotBlank()) {
            BodyText(text = stringResource(2131888036, error, exception))
        }
        Spacer(Modifier.height(24.dp))
        // The help block always appears below the error details and reuses the caller's learn-more
        // callback.
        HelpContent(onLearnMoreClicked)
    }
}

// ── LearnMoreDialog ───────────────────────────────────────────────────────────

@Composable
fun LearnMoreDialog(
    error: String,
    exception: String,
    index: Int,
    onCloseClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit
) {
    // Arguments are passed to ErrorDetails by position in its own order (index, error, exception),
    // so reordering either parameter list requires updating this call.
    BranchScaffold(
        content = {
            ErrorDetails(index, error, exception, onLearnMoreClicked)
        },
        topBar = {
            CloseTopBar(onCloseClicked = onCloseClicked)
        }
    )
}

// ── CountHeader ───────────────────────────────────────────────────────────────

@Composable
fun CountHeader(index: Int) {
    // Any positive index picks the teal background; zero or a negative index picks slate. For
    // example, 0 gives slate and 3 gives teal.
    val theme = if (index > 0) PaletteAccess.currentTeal() else PaletteAccess.currentSlate()
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(theme, RectangleShape)
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The index serves twice: it selects the locale's plural form and is also the format
            // argument. For example, 3 picks the form for 3 and fills in 3.
            val process = pluralStringResource(2131755021, index, index)
            // The label always uses the ink color, whichever background was picked above.
            LabelText(text = process, color = PaletteAccess.currentInk())
        }
    }
}
