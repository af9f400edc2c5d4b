/*
 * Draws the employer selection screen entirely from a DirectDepositEmployerSelectionViewState and
 * reports every tap as an EmployerSelectionAction through actionHandler; the screen keeps no state
 * of its own. The current employer card is always shown, and the add employer card appears only
 * when addEmployerSelectionEnabled is set. Both cards fill in their text and pill and then pass
 * them to EmployerCard, which picks its colours from whether the view state's selectedCardType
 * matches that card. The Continue button, the loading spinner and the preconfigured bottom sheet
 * are each driven by a single view state field.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import app.theme.currentInk
import app.theme.currentMist
import app.theme.currentPrimaryDefault
import app.theme.currentPrimaryLight
import app.theme.currentPureWhite
import app.theme.currentWhite
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick as throttledClickable
import app.ui3.BodyText
import app.ui3.HeadlineText
import app.ui3.TitleText
import com.alleria.androidextensions.api.util.StringOrResValue
import scaffold.BranchScaffold

@Composable
private fun AddEmployerCard(
    viewState: DirectDepositEmployerSelectionViewState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The title always comes from one fixed resource. A subtitle that is neither a ResValue nor a
    // StringValue renders as an empty string.
    val title = stringResource(2131886621)
    val subtitle =
        when (val value = viewState.addEmployerSubtitleStringRes) {
            is StringOrResValue.ResValue -> value.resolve(LocalContext.current)
            is StringOrResValue.StringValue -> value.value
            else -> ""
        }
    // The pill is optional here and is read through safe calls. With no pill, the card still draws
    // its pill line, but with empty text.
    val pill = viewState.addEmployerPillLayout
    val pillText = pill?.textRes?.let { stringResource(it) } ?: ""
    // Without a pill color resource the palette's default primary color is used.
    val pillColor = pill?.colorRes?.let { colorResource(it) } ?: currentPrimaryDefault()
    // The card counts as selected only when selectedCardType is ADD_EMPLOYER, so at most one of
    // the two cards is highlighted at a time.
    EmployerCard(
        title,
        subtitle,
        pillText,
        header = {
            Icon(Icons.Filled.Add, contentDescription = null)
        },
        onClick = onClick,
        modifier = modifier,
        pillColor = pillColor,
        isSelected = viewState.selectedCardType == EmployerCardType.ADD_EMPLOYER,
    )
}

@Composable
private fun CurrentEmployerCard(
    viewState: DirectDepositEmployerSelectionViewState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The title is used as given, and the same value also serves as the header icon's content
    // description.
    val title = viewState.currentEmployerTitle
    val subtitle =
        when (val value = viewState.currentEmployerSubtitle) {
            is StringOrResValue.ResValue -> value.resolve(LocalContext.current)
            is StringOrResValue.StringValue -> value.value
            else -> ""
        }
    // Unlike the add card, this pill is read without null checks, so the current employer card
    // always has a pill text and colour.
    val pill = viewState.currentEmployerPillLayout
    // The submitted pill with no submission date shows its plain text resource instead.
    val pillText =
        when (pill) {
            // This pill formats its text with the submission date when one is present.
            EmployerPillLayout.PROGRESS ->
                viewState.latestDirectDepositSubmission?.let { stringResource(2131886641, it) }
                    ?: stringResource(pill.textRes)
            else -> stringResource(pill.textRes)
        }
    // There is no fallback colour here. The colour always comes from the pill's colorRes.
    val pillColor = colorResource(pill.colorRes)
    EmployerCard(
        title,
        subtitle,
        pillText,
        header = {
            Icon(Icons.Filled.AccountBox, contentDescription = viewState.currentEmployerTitle)
        },
        onClick = onClick,
        modifier = modifier,
        pillColor = pillColor,
        isSelected = viewState.selectedCardType == EmployerCardType.CURRENT_EMPLOYER,
    )
}

/**
 * This shared card layout is used by both employer cards. Callers decide the text, the header icon
 * and whether the card is selected.
 */
@Composable
private fun EmployerCard(
    title: String,
    subtitle: String,
    pillText: String,
    header: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    pillColor: Color,
    isSelected: Boolean,
) {
    // A selected card uses PureWhite text on an Ink container with an Ink border. An unselected
    // card uses PrimaryLight text on White with a Mist border. pillColor is not part of this swap,
    // so the pill keeps the same colour in both states.
    val (contentColor, containerColor, borderColor) =
        if (isSelected) {
            Triple(
                currentPureWhite(),
                currentInk(),
                currentInk(),
            )
        } else {
            Triple(
                currentPrimaryLight(),
                currentWhite(),
                currentMist(),
            )
        }
    // clickable is added after the caller's modifier. The caller's horizontal padding therefore
    // lies outside the clickable area.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // The content is stacked top to bottom: header icon, title, subtitle, then pill text.
        Column(modifier = Modifier.padding(16.dp)) {
            header()
            TitleText(title, color = contentColor)
            BodyText(subtitle, color = contentColor)
            BodyText(pillText, color = pillColor)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmployerSelectionScreen(
    viewState: DirectDepositEmployerSelectionViewState,
    actionHandler: (EmployerSelectionAction) -> Unit,
) {
    // The sheet shows only while showPreconfiguredBottomSheet. Its own dismiss callback and the
    // close icon send the same BottomSheetDismissed action.
    if (viewState.showPreconfiguredBottomSheet) {
        // The sheet is composed only while the flag is true. It goes away once the handler's
        // dismissal updates the view state.
        ModalBottomSheet(
            onDismissRequest = {
                actionHandler(BottomSheetDismissed)
            },
        ) {
            EmployerSelectionBottomSheetContent(viewState, actionHandler)
        }
    }
    BranchScaffold(
        content = {
            Column {
                Spacer(Modifier.height(24.dp))
                HeadlineText(stringResource(2131886623), Modifier.padding(horizontal = 16.dp))
                Spacer(Modifier.height(24.dp))
                CurrentEmployerCard(
                    viewState,
                    onClick = {
                        actionHandler(CurrentEmployerClicked)
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
                Spacer(Modifier.height(16.dp))
                // When selection is disabled, only the current employer card remains, and the
                // spacer above is left as trailing space.
                if (viewState.addEmployerSelectionEnabled) {
                    AddEmployerCard(
                        viewState,
                        onClick = {
                            actionHandler(AddEmployerClicked(viewState.selectedCardType))
                        },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    )
                }
            }
        },
        topBar = {
            IconButton(onClick = { actionHandler(BackClicked) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        bottomBar = {
            Button(
                onClick = { actionHandler(ContinueClicked) },
                enabled = viewState.selectedCardType != null,
            ) {
                Icon(Icons.Filled.ArrowForward, contentDescription = null)
            }
        },
        loadingOverlay = {
            if (viewState.isLoading) {
                CircularProgressIndicator()
            }
        },
    )
}

/**
 * This is the body of the preconfigured bottom sheet: a title row with a close icon, an image, and
 * centred explanatory text.
 */
@Composable
private fun EmployerSelectionBottomSheetContent(
    viewState: DirectDepositEmployerSelectionViewState,
    actionHandler: (EmployerSelectionAction) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            TitleText(stringResource(2131886637))
            // The close icon uses the imported throttledClickable instead of clickable, on a 32dp
            // square.
            val closeModifier =
                Modifier.size(32.dp).throttledClickable(onClick = { actionHandler(BottomSheetDismissed) })
            val tint = currentPrimaryLight()
            Icon(
                painter = painterResource(2131231063),
                contentDescription = null,
                modifier = closeModifier.background(currentPureWhite()),
                tint = tint,
            )
        }
        Spacer(Modifier.height(24.dp))
        Image(
            painter = painterResource(2131231207),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
        )
        Spacer(Modifier.height(24.dp))
        // preconfiguredSheetText is resolved directly against the current context, with no
        // empty-string fallback like the card subtitles have.
        BodyText(
            viewState.preconfiguredSheetText.resolve(LocalContext.current),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
    }
}
