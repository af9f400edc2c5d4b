/*
 * Builds the savings landing screen in Compose from a SavingsLandingViewState and reports every
 * tap back as a SavingsLandingAction through one callback, passed down as handleAction or
 * onAction. ScreenContent is the entry point. It hosts the scrolling list in InputField, which
 * holds the summary and the contribute and cash-out buttons, inside a scaffold that does not
 * scroll. It adds a balance header once the list has scrolled, and a bottom sheet whose visibility
 * comes from the view state. SavingsSummary draws the goal ring and badge, the balance in a
 * wrapped TextView, the goal line and an auto-contribution button. Apart from Compose remember
 * values, no state is kept here: changes return as actions, and the extension properties at the
 * end map view state fields to the names used in this file.
 */
@file:JvmName("LandingScreenKt")

package com.alleria.wallet.savings.impl.landing

import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cards.InfoCard
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.wallet.savings.impl.R
import com.alleria.wallet.savings.impl.landing.SavingsLandingText as B1_2
import currency.formatCurrency
import dates.DateLabel
import app.ui3.BodyText
import app.ui3.HeaderText
import app.ui3.LabelText
import app.ui3.SubtitleText
import app.ui3.TitleText
import layouts.ButtonColumn
import app.ui.layout.ScreenScaffold
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick as appClickable
import rows.TransactionRow
import savingsmodels.SavingsTransaction
import savingsmodels.SavingsTransactionType
import sheets.BottomSheet
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.AppColors as LocalAppColors
import app.config.ProviderHolder.LocalAppFlavor as LocalAppTheme
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Placeholder with no inputs: one subtitle string, with the same 16dp side padding as the other
 * sections.
 */
@Composable
fun LoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        SubtitleText(
            text = stringResource(R.string.mini_savings_fetching_account),
        )
    }
}

/**
 * A centered pill-shaped card, 32dp tall, whose whole surface is the click target through the
 * throttled click modifier. The caller's modifier goes on the outer full-width Row, not the card,
 * so padding such as SavingsSummary's top 16dp spaces the row.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Card(
            modifier = Modifier
                .height(32.dp)
                .appClickable(onClick = { onClick() }),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(2131100517),
            ),
        ) {
            LabelText(text = text)
        }
    }
}

/**
 * Both buttons get the same flag, enabled && !loading, so enabled = true with loading = true
 * disables both. Pads 24dp above and below the button column.
 */
@Composable
fun FormSection(
    enabled: Boolean,
    loading: Boolean,
    onAction: (SavingsLandingAction) -> Unit,
) {
    Column {
        Spacer(Modifier.height(24.dp))
        ButtonColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            spacing = 16.dp,
        ) {
            SavingsActionButtons(contributeEnabled = enabled && !loading, cashOutEnabled = enabled && !loading, onAction = onAction)
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
@JvmName("AnimatedProgressBar")
fun AnimatedProgressBar(
    diameter: Dp,
    strokeWidth: Dp,
    progress: Float,
    progressColor: Color,
    trackColor: Color,
    modifier: Modifier = Modifier,
) {
    // The Animatable is created once from the first progress, so the first frame draws without
    // animating. Each later progress value restarts the LaunchedEffect, which cancels any running
    // animation and animates from the current value to the new target.
    val animatedProgress = remember { Animatable(progress) }
    LaunchedEffect(progress) {
        animatedProgress.animateTo(progress)
    }
    Canvas(modifier = modifier.size(diameter)) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        // A stroke is centered on its path, so the arc is inset by half a stroke and shrunk by a
        // whole stroke to stay inside the canvas. Example: diameter 92dp, stroke 4dp gives a 2dp
        // inset and an 88dp arc, so the outer edge touches 0 and 92dp.
        val inset = strokeWidth.toPx() / 2
        val arcDiameter = diameter.toPx() - strokeWidth.toPx()
        val arcSize = Size(arcDiameter, arcDiameter)
        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = arcSize,
            style = stroke,
        )
        // Starts at 12 o'clock (-90°) and sweeps 360° times the animated value, so 0.25 draws a
        // quarter ring and 1 closes it; the track drawn first shows beneath the rest.
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f * animatedProgress.value,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = arcSize,
            style = stroke,
        )
    }
}

/**
 * The screen's scrolling list, with two items. The list state is owned by ScreenContent, which
 * reads the scroll position from it to decide whether to show the balance header.
 */
@Composable
fun InputField(
    viewState: SavingsLandingViewState,
    listState: LazyListState,
    onAction: (SavingsLandingAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            SavingsSummary(viewState = viewState, onAction = onAction)
        }
        // Contribute and cash out, as far as the view model allows each (contributeEnabled, cashOutEnabled).
        item {
            SavingsActionButtons(viewState.contributeEnabled, viewState.cashOutEnabled, onAction)
        }
    }
}

/**
 * Reads the view state fields into locals once, then stacks the ring, balance, goal line, badge
 * label and auto-contribution button in one centered column.
 */
@Composable
fun SavingsSummary(
    viewState: SavingsLandingViewState,
    onAction: (SavingsLandingAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(20.dp))
        val goalAmount = viewState.goalAmount
        val goalName = viewState.goalName
        val showBadge = viewState.showBadge
        val goalProgress = viewState.goalProgress
        val autoContribution = viewState.autoContribution
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The ring is drawn only when both goalAmount and goalProgress are non-null; otherwise
            // only the 80dp circle shows. Centered in the 92dp ring, that circle leaves 6dp on
            // each side, of which the 4dp stroke takes the outer part, leaving a 2dp gap.
            if (goalAmount != null && goalProgress != null) {
                AnimatedProgressBar(
                    diameter = 92.dp,
                    strokeWidth = 4.dp,
                    progress = goalProgress,
                    progressColor = AppColors.success,
                    trackColor = AppColors.divider,
                )
            }
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(AppColors.surface),
                contentAlignment = Alignment.Center,
            ) {
                TitleText(
                    text = stringResource(R.string.mini_savings_amount),
                    modifier = Modifier.clearAndSetSemantics {},
                )
            }
            if (showBadge) {
                // Sits at the bottom-end corner of the ring box: a 41dp box with a 6dp circular
                // border around a 30dp filled circle.
                Box(
                    modifier = Modifier
                        .size(41.dp)
                        .align(Alignment.BottomEnd)
                        .border(6.dp, AppColors.outline, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Surface(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape),
                        color = LocalAppColors.current.onSuccess,
                    ) {}
                }
            }
        }
        // Remembered without a key, so the flag is set only from the first view state: true when a
        // previous balance exists. Later view states do not set it back to true.
        val animateBalance = remember { mutableStateOf(!viewState.balanceAnimated) }
        val balance = viewState.balance
        // With no previous balance this falls back to the current one, so the color below resolves
        // to textPrimary.
        var displayedBalance = viewState.previousBalance ?: balance
        val textColor = AppColors.textPrimary.toArgb()
        // The balance is tinted by its change against the previously shown balance.
        val balanceColor = when {
            // Example: previous 1500 cents and balance 1000 cents make displayedBalance larger, so
            // the error color is used; the reverse gives success.
            displayedBalance > balance -> AppColors.error
            displayedBalance < balance -> AppColors.success
            else -> AppColors.textPrimary
        }
        val balanceText = formatCurrency(balance)
        val displayedText = formatCurrency(displayedBalance)
        // factory runs once and creates a TextView in the primary color; update runs on the first
        // composition and again when the state it reads changes. While the flag is true, the first
        // pass shows the previous amount tinted by the change and clears the flag. The next pass
        // then shows the current balance in the primary color.
        AndroidView(
            factory = { context ->
                TextView(context).apply { setTextColor(textColor) }
            },
            update = { view ->
                if (animateBalance.value) {
                    view.text = displayedText
                    view.setTextColor(balanceColor.toArgb())
                    displayedBalance = balance
                    animateBalance.value = false
                } else {
                    view.text = balanceText
                    view.setTextColor(textColor)
                }
            },
        )
        if (goalName != null || goalAmount != null) {
            Spacer(Modifier.height(8.dp))
            // mergeDescendants makes accessibility read the amount and name lines as one element.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (goalAmount != null) {
                    // B1_2 is the import alias for SavingsLandingText. The amount line is semibold
                    // in the primary color; the name line below uses the secondary color and the
                    // style's weight.
                    B1_2.a(
                        text = stringResource(2131886232, formatCurrency(goalAmount)),
                        color = AppColors.textPrimary,
                        maxLines = 1,
                        style = AppTypography.bodySmall,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                if (goalAmount != null) {
                    if (goalName != null) {
                        B1_2.a(
                            text = stringResource(2131886498, goalName),
                            color = AppColors.textSecondary,
                            maxLines = 1,
                            style = AppTypography.bodySmall,
                        )
                    }
                }
            }
        }
        // The same showBadge flag that adds the ring badge also adds this label under the goal
        // line.
        if (showBadge) {
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(AppColors.success, RoundedCornerShape(4.dp)),
            ) {
                LabelText(
                    text = stringResource(2131886571),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = LocalAppColors.current.onSuccess,
                )
            }
        }
        // With an auto contribution, the label combines the formatted amount and a frequency
        // string picked by the enum's ordinal. The mapping follows ContributionFrequency's
        // declaration order, so reordering that enum changes the labels, and an ordinal above 3
        // throws. Lowercasing with Locale.ROOT avoids locale-specific casing rules.
        val buttonText = if (autoContribution != null) {
            val frequency = when (autoContribution.frequency.ordinal) {
                0 -> stringResource(2131886866)
                1 -> stringResource(2131886869)
                2 -> stringResource(2131886868)
                3 -> stringResource(2131886867)
                else -> throw NoWhenBranchMatchedException()
            }
            stringResource(
                2131886283,
                formatCurrency(autoContribution.amount),
                frequency.lowercase(Locale.ROOT),
            )
        } else {
            stringResource(2131887775)
        }
        // The tap sends AutoContributionClicked whether or not an auto contribution is set; only
        // the label differs.
        ActionButton(
            text = buttonText,
            onClick = { onAction(SavingsLandingAction.AutoContributionClicked) },
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

/**
 * Content of the bottom sheet opened from ScreenContent. The coroutine scope is remembered here
 * and passed to the buttons so the new-goal tap can send its actions from a coroutine. The image
 * has no content description, so accessibility skips it.
 */
@Composable
fun EmptyState(handleAction: (SavingsLandingAction) -> Unit) {
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(2131231207),
            contentDescription = null,
            modifier = Modifier.size(128.dp),
        )
        Spacer(Modifier.height(24.dp))
        TitleText(text = stringResource(2131886996))
        Spacer(Modifier.height(16.dp))
        BodyText(text = stringResource(2131886995))
        Spacer(Modifier.height(40.dp))
        ButtonColumn(
            modifier = Modifier.fillMaxWidth(),
            spacing = 16.dp,
        ) {
            EmptyStateButtons(scope = scope, handleAction = handleAction)
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun StatusIcon() {
    // Picks the image by the ordinal of the current LocalAppTheme value: ordinal 1 has its own
    // image, 0 and 2 to 6 share another, and any higher ordinal throws.
    val imageRes = when (LocalAppTheme.current.ordinal) {
        0, 2, 3, 4, 5, 6 -> 2131231203
        1 -> 2131231156
        else -> throw NoWhenBranchMatchedException()
    }
    InfoCard(
        imageRes,
        null,
        2131887396,
        ResValue(2131886838),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
}

/**
 * Entry point: wires the scroll-driven header, the list and the sheet to one view state and one
 * action handler.
 */
@Composable
fun ScreenContent(
    viewState: SavingsLandingViewState,
    handleAction: (SavingsLandingAction) -> Unit,
) {
    val balance = viewState.balance
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll offset
    // change. It turns true once the summary item (index 0) has scrolled out and the buttons item
    // is first.
    val showTitle = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Keyed on balance, so the header text is formatted again only when the balance changes.
    val balanceText = remember(balance) { formatCurrency(balance) }
    // The landing's own list scrolls (listState above), so the scaffold must not scroll it too.
    ScreenScaffold(scrollable = false) {
        Column {
            if (showTitle.value) {
                SectionTitle(text = balanceText)
            }
            InputField(viewState = viewState, listState = listState, onAction = handleAction)
        }
    }
    // Placed after the scaffold, not inside it. Visibility comes from isSheetVisible, and the
    // lambda after the content sends DismissSheet, so whoever handles actions decides when the
    // sheet closes.
    BottomSheet(
        viewState.isSheetVisible,
        { EmptyState(handleAction = handleAction) },
        { handleAction(SavingsLandingAction.DismissSheet) },
        null,
    )
}

@Composable
fun ContributionRow(data: SavingsTransaction) {
    // Ordinal 0 shows the bare formatted amount; ordinal 1 wraps it in a string resource; any
    // other ordinal throws. The boolean passed below is true only for CONTRIBUTION.
    val amountText = when (data.type.ordinal) {
        0 -> formatCurrency(data.amount)
        1 -> stringResource(2131887591, formatCurrency(data.amount))
        else -> throw NoWhenBranchMatchedException()
    }
    val month = data.date.month.toString()
    val dayOfMonth = data.date.dayOfMonth
    // onClick is empty, so tapping a row does nothing.
    TransactionRow(
        data.title,
        data.subtitle,
        data.type == SavingsTransactionType.CONTRIBUTION,
        false,
        amountText,
        Modifier
            .semantics(mergeDescendants = true) {}
            .padding(end = 16.dp),
        DateLabel(month, dayOfMonth),
        onClick = {},
    )
}

/**
 * Header used by ScreenContent for the balance once the list has scrolled: 16dp above and 8dp
 * below.
 */
@Composable
fun SectionTitle(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        HeaderText(text = text)
        Spacer(Modifier.height(8.dp))
    }
}

/** A line of the goal row: [text] in [color] and [style], [maxLines] at most, in [fontWeight] when given. */
internal object SavingsLandingText {
    /**
     * A null fontWeight leaves the weight given by style.
     */
    @Composable
    fun a(text: String, color: Color, maxLines: Int, style: androidx.compose.ui.text.TextStyle, fontWeight: FontWeight? = null) {
        androidx.compose.material3.Text(text = text, color = color, maxLines = maxLines, style = style, fontWeight = fontWeight)
    }
}

// The landing screen's names for the view state's fields.
internal val SavingsLandingViewState.goalAmount: Int? get() = goalAmountInCents
internal val SavingsLandingViewState.goalName: String? get() = goalDate
internal val SavingsLandingViewState.showBadge: Boolean get() = isGoalMet
internal val SavingsLandingViewState.goalProgress: Float? get() = goalProgressPercent
/**
 * Balances and amounts here are whole cents held in an Int.
 */
internal val SavingsLandingViewState.balance: Int get() = availableBalanceInCents
internal val SavingsLandingViewState.previousBalance: Int? get() = previousBalanceInCents
/** Nothing to animate from without a previous balance. */
internal val SavingsLandingViewState.balanceAnimated: Boolean get() = previousBalanceInCents == null
internal val SavingsLandingViewState.isSheetVisible: Boolean get() = showGoalReachedBottomSheet
internal val com.alleria.models.api.wallet.savings.AutoContribution.frequency: app.savings.ContributionFrequency get() = contributionFrequency
internal val com.alleria.models.api.wallet.savings.AutoContribution.amount: Int get() = amountInCents

/** Contribute (while [contributeEnabled]) and cash out (while [cashOutEnabled]). */
@Composable
internal fun SavingsActionButtons(contributeEnabled: Boolean, cashOutEnabled: Boolean, onAction: (SavingsLandingAction) -> Unit) {
    // Each button wraps its output in SavingsLandingAction.Output; cash out uses the secondary
    // style.
    ui.ActionButton(
        text = stringResource(R.string.savings_landing_contribute),
        onClick = { onAction(SavingsLandingAction.Output(SavingsLandingOutput.ContributeClicked)) },
        modifier = Modifier.fillMaxWidth(),
        enabled = contributeEnabled,
    )
    ui.ActionButton(
        text = stringResource(R.string.savings_landing_cash_out),
        onClick = { onAction(SavingsLandingAction.Output(SavingsLandingOutput.CashOutClicked)) },
        modifier = Modifier.fillMaxWidth(),
        isSecondary = true,
        enabled = cashOutEnabled,
    )
}

/** The goal-reached sheet's buttons: set a new goal (closing the sheet first), or just close it. */
@Composable
internal fun EmptyStateButtons(scope: kotlinx.coroutines.CoroutineScope, handleAction: (SavingsLandingAction) -> Unit) {
    ui.ActionButton(
        text = stringResource(R.string.savings_landing_new_goal),
        onClick = {
            scope.launch {
                handleAction(SavingsLandingAction.DismissSheet)
                handleAction(SavingsLandingAction.Output(SavingsLandingOutput.UpdateGoalClicked))
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
    // Only closes the sheet; it emits no output.
    ui.ActionButton(
        text = stringResource(R.string.savings_landing_not_now),
        onClick = { handleAction(SavingsLandingAction.DismissSheet) },
        modifier = Modifier.fillMaxWidth(),
        isSecondary = true,
    )
}
