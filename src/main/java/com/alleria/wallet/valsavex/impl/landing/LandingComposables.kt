/*
 * Builds the landing screen from a ValsaVexLandingViewState and reports taps on its buttons and
 * links as ValsaVexLandingAction values through one callback, while the balance text and the tour
 * tooltips act on local state and tour state instead. LandingScreen creates the guided-tour state
 * and the scroll state. It hands the tour state down to the card and stacks the card, an optional
 * transfer button, the usage summary and the links list in one scrolling column. The card shows
 * the balance through a wrapped TextView and registers two tour stops around the balance toggle.
 * Tour steps arrive in viewState.tourStep and an effect pushes them into the tour state, while the
 * incomplete-transfer sheet is shown or hidden from a view-state flag alone.
 */
@file:JvmName("LandingComposables")

package com.alleria.wallet.valsavex.impl.landing

import accessibility.toAccessibleDigits
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.modifiers.clickableItem as rippleClickable
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import app.ui3.BodySmallText
import app.ui3.BodyText
import app.ui3.CaptionText
import app.ui3.HeadlineText
import components.IconTextButton
import app.ui3.LabelText
import app.ui3.TitleText
import formatting.asTitle
import formatting.formatCents
import app.tooltip.CustomContent as CustomTooltipContent
import guidedtour.GuidedTourHost
import guidedtour.GuidedTourTarget
import guidedtour.TooltipButtonAction
import guidedtour.TooltipContent
import guidedtour.TooltipStateHandler
import app.tooltip.TooltipText
import app.tooltip.ContentDescription as TourAnnouncement
import guidedtour.TourStop
import guidedtour.rememberGuidedTourState
import app.ui.icons.ChevronIcon as ChevronRightIcon
import app.shapes.AppShapes as BranchShapes
import app.ui3.BottomSheetDialog as BranchBottomSheet
import sheets.SheetContent
import app.theme.AppColors as BranchTheme

/**
 * Shows the balance in the card's middle, or a centered headline when there is no balance or the
 * tour is at an early stage. isFirstUseOfBalanceCheck holds only when the tour is active, fewer
 * than 4 tooltips are queued and shouldDismissTooltipOnPositiveAction is false.
 * EbtCardDetailsContent passes isTourActive for that flag, so from there it is always false and
 * the balance shows whenever currentBalanceInCents is non-null.
 */
@Composable
fun ProgressBarSection(
    viewState: ValsaVexLandingViewState,
    tooltipState: TooltipStateHandler,
    shouldFetchBalance: Boolean,
    shouldDismissTooltipOnPositiveAction: Boolean,
    onDismissTooltip: () -> Unit,
) {
    val currentBalance = viewState.currentBalanceInCents
    val isFirstUseOfBalanceCheck =
        viewState.isTourActive && tooltipState.queue.size < 4 && !shouldDismissTooltipOnPositiveAction
    if (currentBalance != null && !isFirstUseOfBalanceCheck) {
        // Seeded once from isBalanceHidden. remember has no key, so later changes to
        // isBalanceHidden do not reset it, and only taps on the text flip it.
        val isBalanceVisible = remember { mutableStateOf(!viewState.isBalanceHidden) }
        // The previous balance is taken as 0 when a fetch is asked for outside the tour and the
        // balance is positive. For example, hidden with no tour and a current balance of 2500
        // gives previous 0, so the colour is positive and the hidden text reads formatCents(0).
        var previousBalance =
            if (shouldFetchBalance && !shouldDismissTooltipOnPositiveAction && currentBalance > 0) 0
            else viewState.previousBalanceInCents
        val textColor = BranchTheme.contentPrimary.toArgb()
        // A drop in balance is shown in the negative color, a rise in the positive one
        val balanceColor = when {
            previousBalance > currentBalance -> BranchTheme.negative
            previousBalance < currentBalance -> BranchTheme.positive
            else -> BranchTheme.contentPrimary
        }
        // Both strings are formatted before the view exists, so the update lambda only switches
        // between them.
        val formattedBalance = formatCents(currentBalance)
        val formattedPreviousBalance = formatCents(previousBalance)
        // The factory runs once per view and sets the starting colour. update runs on each
        // recomposition and runs again when isBalanceVisible, which it reads, changes, so a tap
        // redraws the text without recomposing this function.
        AndroidView(
            factory = { context -> TextView(context).apply { setTextColor(textColor) } },
            update = { view ->
                view.text = if (isBalanceVisible.value) formattedBalance else formattedPreviousBalance
                view.setTextColor(if (previousBalance == currentBalance) textColor else balanceColor.toArgb())
                view.setOnClickListener {
                    // The listener is set anew on every update. During the tour a tap also
                    // dismisses the active tooltip.
                    isBalanceVisible.value = !isBalanceVisible.value
                    if (viewState.isTourActive) onDismissTooltip()
                }
                previousBalance = currentBalance
            },
        )
    } else {
        // Shown when currentBalanceInCents is null, or during the early tour stage described
        // above.
        HeadlineText(
            text = stringResource(2131886769),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Picks the label and icon resources from shouldFetchBalance, one pair for each state, and marks
 * the button toggled in the same case. The tap is only forwarded.
 */
@Composable
fun ToggleButton(
    shouldFetchBalance: Boolean,
    onClick: () -> Unit
) {
    val (buttonTextId, iconId) = if (shouldFetchBalance) {
        Pair(2131886483, 2131231077)
    } else {
        Pair(2131886484, 2131231084)
    }

    IconTextButton(
        text = stringResource(buttonTextId),
        iconRes = iconId,
        // Enabled in and out of the tour: the view model tells a tap during the tour by isTourActive.
        enabled = true,
        onClick = onClick,
        isToggled = shouldFetchBalance,
    )
}

/**
 * Lays out the card: the image fills the width as a background, overlay texts are pinned to its
 * corners, the balance sits in the centre and the tour-wrapped toggle sits at the bottom.
 */
@Composable
fun EbtCardDetailsContent(
    tooltipState: TooltipStateHandler,
    viewState: ValsaVexLandingViewState,
    onAction: (ValsaVexLandingAction) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(2131230925),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )
        // The decorative caption and icon in the top corner are kept out of the accessibility tree
        // by clearAndSetSemantics.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .clearAndSetSemantics { },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CaptionText(
                text = stringResource(2131887599),
                color = BranchTheme.contentOnCard.copy(alpha = 0.56f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(2131230930),
                contentDescription = null,
                tint = BranchTheme.contentOnCard,
            )
        }
        // The spoken form wraps toAccessibleDigits of the label in a format string and replaces
        // the label's own text for screen readers.
        val cardNumberDescription = stringResource(2131886083, toAccessibleDigits(viewState.accountBalanceLabel))
        LabelText(
            text = viewState.accountBalanceLabel,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 24.dp)
                .semantics { contentDescription = cardNumberDescription },
            color = BranchTheme.contentOnCard,
        )
        // The icon and cardHolderName are likewise hidden from accessibility.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
                .clearAndSetSemantics { },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(2131231071),
                contentDescription = null,
                tint = BranchTheme.contentOnCard,
            )
            CaptionText(
                text = viewState.cardHolderName,
                color = BranchTheme.contentOnCard,
                textAlign = TextAlign.Center,
            )
        }
        // The card's balance in its middle (without one, the headline that asks for a balance check),
        // toggled like the button below.
        Box(modifier = Modifier.align(Alignment.Center)) {
            // isBalanceHidden serves as shouldFetchBalance and isTourActive as
            // shouldDismissTooltipOnPositiveAction, so a tap on the balance text during the tour
            // dismisses the tooltip.
            ProgressBarSection(
                viewState = viewState,
                tooltipState = tooltipState,
                shouldFetchBalance = viewState.isBalanceHidden,
                shouldDismissTooltipOnPositiveAction = viewState.isTourActive,
                onDismissTooltip = { tooltipState.dismiss() },
            )
        }
        // This is the action of the tooltip button on stop 2. With the balance hidden it dismisses
        // the tooltip, otherwise it moves the tour on with next().
        val onToggleBalance: () -> Unit = {
            if (viewState.isBalanceHidden) tooltipState.dismiss() else tooltipState.next()
        }
        // Registers stops 2 and 3 on the toggle button. Stop 2 carries a screen-reader
        // announcement built from the same string resource as the toggle's fetch label. Stop 3
        // shows BalanceCheckTooltipContent and dismisses the tour state when closed.
        GuidedTourTarget(
            tooltipState = tooltipState,
            stops = listOf(
                TourStop(
                    id = 2,
                    tooltip = TooltipContent(
                        text = TooltipText(ResValue(2131886778), ResValue(2131886777)),
                        body = TooltipButtonAction(2, 24, onToggleBalance, null),
                    ),
                    announcement = TourAnnouncement(stringResource(2131886379, stringResource(2131886483))),
                ),
                TourStop(
                    id = 3,
                    tooltip = TooltipContent(
                        text = TooltipText(ResValue(2131886785), ResValue(2131886784)),
                        body = CustomTooltipContent(BalanceCheckTooltipContent),
                        onDismiss = { tooltipState.dismiss() },
                    ),
                ),
            ),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 22.dp),
            isEnabled = true,
        ) {
            // The toggle only sends OnToggleBalanceClicked. Changing isBalanceHidden is left to
            // the action handler, and this composable follows the next view state.
            ToggleButton(
                shouldFetchBalance = viewState.isBalanceHidden,
                onClick = { onAction(ValsaVexLandingAction.OnToggleBalanceClicked) },
            )
        }
    }
}

/**
 * Root of the screen. tooltipState and scrollState are created once here and shared by the tour
 * host and the column, and tooltipState goes to the card so its stops register with the same host.
 */
@Composable
fun LandingScreen(
    viewState: ValsaVexLandingViewState,
    actionHandler: (ValsaVexLandingAction) -> Unit
) {
    val context = LocalContext.current
    val tooltipState = rememberGuidedTourState()
    val scrollState = rememberScrollState()
    // The same system-bar insets go both to the host and to the column's padding.
    val systemBarsInsets = WindowInsets.systemBars

    GuidedTourHost(
        tooltipState = tooltipState,
        scrollState = scrollState,
        windowInsets = systemBarsInsets,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(systemBarsInsets)
                .verticalScroll(scrollState)
        ) {
            EbtCardDetailsContent(tooltipState, viewState, actionHandler)
            // Under the card, the transfer button while transfers remain this month (buttonState).
            if (viewState.buttonState.enabled) ActionCard(viewState.buttonState.labelRes, true, actionHandler)
            UsageSummary(viewState)
            SectionList(actionHandler)
        }
    }

    // Sits outside the tour host and the column. Its visibility comes only from
    // showIncompleteTransferBottomSheet, and a dismiss sends OnTransferSheetDismissed, leaving the
    // flag to the action handler.
    BranchBottomSheet(
        isVisible = viewState.showIncompleteTransferBottomSheet,
        content = { ErrorDialog(viewState.incompleteTransferAmountInCents, actionHandler) },
        onDismissRequest = { actionHandler(ValsaVexLandingAction.OnTransferSheetDismissed) },
    )

    // Restarts the tour handling whenever the requested tour step changes
    LaunchedEffect(viewState.tourStep) {
        // A null tourStep shows nothing. The effect runs once per distinct value, so
        // recompositions with the same step do not show it again.
        viewState.tourStep?.let { tooltipState.show(it) }
    }
}

/**
 * Content of the incomplete-transfer sheet. The message fills in the amount through formatCents
 * together with a second string. The close button sends the same OnTransferSheetDismissed as
 * dismissing the sheet, so both exits reach one handler.
 */
@Composable
fun ErrorDialog(
    amountInCents: Int,
    onAction: (ValsaVexLandingAction) -> Unit
) {
    val title = asTitle(stringResource(2131887904))
    val message = stringResource(2131887906, formatCents(amountInCents), stringResource(2131886256))
    SheetContent(
        title = title,
        onClose = { onAction(ValsaVexLandingAction.OnTransferSheetDismissed) },
        description = message,
        actions = { IncompleteTransferActions(onAction) },
    )
}

/**
 * Draws a bordered tile for one quota: a progress indicator of remaining against total with the
 * icon over it, the total in a text line, and a label below.
 */
@Composable
fun UsageRow(
    remaining: Int,
    total: Int,
    iconRes: Int,
    labelRes: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, BranchTheme.outline, BranchShapes.medium)
            .clearAndSetSemantics { },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Box stacks its children, so the 22dp icon is drawn centred on the 40dp
                // indicator.
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    UsageProgressIndicator(remaining, total, Modifier.size(40.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = BranchTheme.contentPrimary,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Only total appears as text here; remaining reaches the user only through the
                // indicator.
                BodyText(text = stringResource(2131886233, total))
            }
            BodySmallText(
                text = stringResource(labelRes),
                color = BranchTheme.contentSecondary,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Places two tiles side by side, for transfers and balance checks. Each is weighted 1f, so they
 * split the width equally around an 8dp gap.
 */
@Composable
fun UsageSummary(
    viewState: ValsaVexLandingViewState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        TitleText(text = stringResource(2131887269))
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val transferUsage = viewState.transfersUsage
            val balanceCheckUsage = viewState.balanceChecksUsage
            // limit serves both as the plural quantity and as the format argument, so for a limit
            // of 3 the form for 3 is chosen and 3 fills the placeholder. free feeds only the
            // tile's indicator.
            val transferDescription = pluralStringResource(2131755009, transferUsage.limit, transferUsage.limit)
            UsageRow(
                remaining = transferUsage.free,
                total = transferUsage.limit,
                iconRes = 2131231036,
                labelRes = 2131887909,
                modifier = Modifier
                    .weight(1f)
                    .semantics { contentDescription = transferDescription },
            )
            Spacer(modifier = Modifier.width(8.dp))
            val balanceCheckDescription =
                pluralStringResource(2131755008, balanceCheckUsage.limit, balanceCheckUsage.limit)
            UsageRow(
                remaining = balanceCheckUsage.free,
                total = balanceCheckUsage.limit,
                iconRes = 2131231033,
                labelRes = 2131886315,
                modifier = Modifier
                    .weight(1f)
                    .semantics { contentDescription = balanceCheckDescription },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        CaptionText(
            text = stringResource(2131887270),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = BranchTheme.contentSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * isTransfer picks which action a tap sends. LandingScreen passes true, so there it always sends
 * OnTransferClicked, with titleResId taken from buttonState.labelRes.
 */
@Composable
fun ActionCard(
    titleResId: Int,
    isTransfer: Boolean,
    onAction: (ValsaVexLandingAction) -> Unit,
) {
    Button(
        onClick = {
            onAction(
                if (isTransfer) ValsaVexLandingAction.OnTransferClicked
                else ValsaVexLandingAction.OnCheckBalanceClicked
            )
        },
        modifier = Modifier.padding(horizontal = 24.dp),
        shape = BranchShapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = BranchTheme.buttonBackground,
            contentColor = BranchTheme.contentPrimary,
        ),
    ) {
        BodyText(text = stringResource(titleResId))
    }
}

/**
 * The whole 60dp row is the tap target through the ripple clickable. The label takes the width the
 * chevron leaves and wraps to at most two lines.
 */
@Composable
fun SectionItem(
    label: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .rippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(
            text = label,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            maxLines = 2,
        )
        ChevronRightIcon(modifier = Modifier.padding(end = 16.dp))
    }
}

/**
 * Shows a title and two rows with 16dp gaps. Each row sends its own action: OnHistoryClicked, then
 * OnContactsClicked.
 */
@Composable
fun SectionList(onAction: (ValsaVexLandingAction) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TitleText(
            text = stringResource(2131887619),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        SectionItem(
            label = stringResource(2131886901),
            onClick = { onAction(ValsaVexLandingAction.OnHistoryClicked) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        SectionItem(
            label = stringResource(2131886690),
            onClick = { onAction(ValsaVexLandingAction.OnContactsClicked) }
        )
    }
}
