/*
 * Draws the balance card as a column: a balance summary, then either a backup-balance summary or a
 * row with the due date and available balance, a pay-period progress bar, a withdraw section, and
 * extra text with a button in backup status. The status string "BACKUP_BALANCE" picks between
 * these branches, and every tap goes to actionHandler as an EwaMainAction. Three tour targets wrap
 * the summaries and the withdraw section; tourStep selects which one is activated and handed to
 * tourHandler. renderTextWithIcon, renderHeader and renderTextButton are the smaller pieces the
 * card and other screens use.
 */
package app.ui2

import android.graphics.Color
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import com.alleria.ewa.core.impl.main.EwaMainAction
import com.alleria.ewa.core.impl.main.EwaMainDetails
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import app.jalrotor.LocationSearchAction
import app.jalrotor.LocationSearchViewState
import app.jalrotor.LocationUi
import app.config.ThemeHolder
import app.shapes.AppShapes
import app.tour.TourTarget
import app.tour.TourTargetState
import app.tour.rememberTourTargetState
import app.comparison.TerminusText
import app.timeline.progress
import app.ui.buttons.containedButton
import app.ui.controls.labelContent
import app.ui.controls.listButton
import app.ui.controls.myLocationButton
import app.ui.interaction.throttledClickable
import app.ui3.StatementDivider
import app.ui3.linkText
import app.ui3.optionList
import app.ui3.renderStyledText
import app.ui3.secondaryText
import app.ui3.titleText
import app.theme.currentInk
import app.theme.currentIvory
import app.theme.currentNavy
import app.theme.currentOutline
import app.theme.currentSnow
import app.theme.currentSteel

// Balance card composables (moved from BalanceScreens.kt, which keeps the location search screen)

@Composable
fun renderBalanceCard(
    state: EwaMainDetails,
    actionHandler: (EwaMainAction) -> Unit,
    tourStep: Int,
    tourHandler: (TourTargetState) -> Unit,
    modifier: Modifier = Modifier
) {
    val status = state.status
    val nextPayoutDate = state.nextPayoutDate
    val dueDate = state.lastPayDate
    // dueDate holds lastPayDate and is the start of the progress bar, while dueDateToDisplay is
    // the date printed in the row.
    val dueDateToDisplay = state.dueDate

    // These remembered states survive recomposition, so the tour step chosen at the end of the
    // function keeps pointing at the same wrapped sections.
    val balanceTourTarget = rememberTourTargetState()
    val backupBalanceTourTarget = rememberTourTargetState()
    val withdrawTourTarget = rememberTourTargetState()

    Column(modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        TourTarget(balanceTourTarget, { balanceSummary(state) })

        if (status == "BACKUP_BALANCE") {
            Spacer(Modifier.height(8.dp))
            TourTarget(backupBalanceTourTarget, { backupBalanceSummary(state) })
        } else {
            Spacer(Modifier.height(24.dp))
            Row {
                // Without a due date, the balance item is the row's only weighted child and takes
                // the whole width.
                if (dueDateToDisplay != null) {
                    // The due-date item has no divider and no click handler; only the balance item
                    // opens the info action.
                    renderTextWithIcon(
                        stringResource(2131886653),
                        DateFormatUtils.formatWeekdayMonthDay(dueDateToDisplay),
                        2131231163,
                        modifier = Modifier.weight(0.5f),
                        showDivider = false,
                        onClick = null
                    )
                }

                renderTextWithIcon(
                    stringResource(if (state.isEarlyAvailable) 2131886220 else 2131886234),
                    state.availableBalance,
                    2131231186,
                    modifier = Modifier.weight(0.5f),
                    onClick = { actionHandler(EwaMainAction.AvailableBalanceInfoClicked) }
                )
            }
        }

        // The bar needs both dates and is never drawn in backup status.
        if (status != "BACKUP_BALANCE" && dueDate != null && nextPayoutDate != null) {
            Spacer(Modifier.height(16.dp))
            val now = LocalDate.now()
            // daysPayout counts the days since the last pay date and daysNext the days left until
            // the next payout.
            val daysPayout = ChronoUnit.DAYS.between(dueDate, now).toInt()
            val daysNext = ChronoUnit.DAYS.between(now, nextPayoutDate).toInt()
            // This is a percentage of the period, not a 0..1 fraction, and integer division
            // truncates it. For example, 10 days elapsed and 4 left gives 1000 / 14 = 71. On the
            // last pay date itself the result would be 0, so the floor of 2 keeps a sliver
            // visible.
            val fraction = (daysPayout * 100 / (daysPayout + daysNext)).coerceAtLeast(2).toFloat()

            val color1 = ComposeColor(Color.parseColor("#39C4E5"))
            val color2 = ComposeColor(Color.parseColor("#57EE91"))

            val payDateStr1 = TerminusText(stringResource(2131887823), DateFormatUtils.formatWeekdayMonthDay(dueDate))
            val payDateStr2 = TerminusText(stringResource(2131886840), DateFormatUtils.formatWeekdayMonthDay(nextPayoutDate))

            progress(
                fraction,
                color1, color2,
                null,
                { daysLeftLabel(daysNext) },
                2131230988,
                payDateStr1,
                payDateStr2,
                stringResource(2131887877)
            )
        }

        // The Triple holds the title resource, an optional subtitle resource and whether the
        // withdraw section is active. Any positive amount makes it active; every other case is
        // inactive.
        val (title, subtitle, isActive) = if (state.availableAmount > 0.0) {
            if (status == "BACKUP_BALANCE") Triple(2131887852, null, true) else Triple(2131887851, null, true)
        } else {
            if (status == "BACKUP_BALANCE") {
                if (state.hasPendingBankChange) Triple(2131886302, null, false) else Triple(2131887260, null, false)
            } else {
                // The order matters here: hasNoEarlyBalance wins over isLimitReached when both are
                // set, and only the final fallback carries a subtitle.
                if (state.hasNoEarlyBalance) {
                    Triple(2131887272, null, false)
                } else if (state.isLimitReached) {
                    Triple(2131887476, null, false)
                } else {
                    Triple(2131886614, 2131887662, false)
                }
            }
        }

        TourTarget(
            withdrawTourTarget,
            { withdrawSection(title, subtitle, actionHandler, isActive) },
            Modifier.padding(vertical = 16.dp)
        )

        // Backup status appends an explanatory line and a card button that sends
        // BackupBalanceCardClicked.
        if (status == "BACKUP_BALANCE") {
            renderStyledText(
                text = stringResource(2131886304),
                modifier = Modifier.padding(bottom = 16.dp),
                color = currentSteel()
            )
            renderTextButton(state.backupBalanceText, { actionHandler(EwaMainAction.BackupBalanceCardClicked) })
        }
    }

    // This runs on every composition with the current step, and steps other than 1 to 3 activate
    // nothing. The backup target wraps content only in backup status.
    when (tourStep) {
        1 -> {
            balanceTourTarget.activate()
            tourHandler(balanceTourTarget)
        }
        2 -> {
            backupBalanceTourTarget.activate()
            tourHandler(backupBalanceTourTarget)
        }
        3 -> {
            withdrawTourTarget.activate()
            tourHandler(withdrawTourTarget)
        }
    }
}

@Composable
fun renderTextWithIcon(
    text: String,
    secondaryText: String,
    iconId: Int,
    modifier: Modifier,
    showDivider: Boolean = true,
    onClick: (() -> Unit)?
) {
    // With a click handler the column becomes throttled-clickable. Without one it merges its
    // descendants' semantics, so the label and value are read as a single node.
    val boxModifier = if (onClick == null) null else modifier.throttledClickable(onClick = { onClick() })
    Column(modifier = boxModifier ?: modifier.semantics(mergeDescendants = true) {}) {
        renderStyledText(text = text)
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.heightIn(min = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative (no content description) and capped at 24dp tall so that it
            // fits the row's 32dp minimum height.
            Image(
                painterResource(iconId),
                null,
                Modifier.heightIn(max = 24.dp)
            )
            Spacer(Modifier.width(8.dp))
            titleText(text = secondaryText)
            Spacer(Modifier.width(8.dp))

            // The divider sits inside the row after the value, separating this item from whatever
            // follows it.
            if (showDivider) {
                StatementDivider.divider()
            }
        }
    }
}

@Composable
fun renderHeader(
    title: String,
    subtitle: String
) {
    labelContent({ headerTitle(title, subtitle) }, "")
}

@Composable
fun renderTextButton(
    label: String,
    onClick: () -> Unit
) {
    // The button is an outlined card with 16dp corners, the ivory container colour and a 1dp
    // outline in the theme's outline colour; textButtonContent supplies the label and the click
    // handling.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = currentIvory()),
        border = BorderStroke(1.dp, currentOutline())
    ) {
        textButtonContent(label, onClick)
    }
}
