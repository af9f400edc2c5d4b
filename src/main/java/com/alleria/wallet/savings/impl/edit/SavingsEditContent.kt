/*
 * Draws the savings-goal edit screen from the view state. It shows a top button, a goal item and
 * an auto-contribution item, and each click is sent through onOutput as a SavingsEditOutput.
 * Everything sits inside ScreenWrapper, which gets the tracker, state and output callback. Each
 * label or body is chosen by whether the goal's amount, date and auto contribution are present,
 * with fixed strings used when they are missing.
 */
package com.alleria.wallet.savings.impl.edit

import analytics.AnalyticsReporter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import app.theme.currentPaper
import ui.ActionButton
import app.ui2.ScreenWrapper
import app.ui2.content
import androidx.compose.ui.res.stringResource as getStringRes
import app.ui2.getStringWithArgs
import app.time.DateFormats
import com.alleria.wallet.savings.impl.R
import formatting.CardFormatter

/**
 * Holds no state of its own: it reads only viewState.savingsGoal, so a new view state object
 * causes a redraw.
 */
@Composable
fun SavingsEditContent(
    eventTracker: AnalyticsReporter,
    viewState: SavingsEditViewState,
    onOutput: (SavingsEditOutput) -> Unit,
) {
    ScreenWrapper(
        eventTracker = eventTracker,
        viewState = viewState,
        onOutput = onOutput,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val savingsGoal = viewState.savingsGoal

            ActionButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = getStringRes(R.string.savings_edit_adjust_goal),
                onClick = { onOutput(SavingsEditOutput.CloseClicked) },
            )

            Spacer(Modifier.height(24.dp))

            // Null when the goal has no amount; this null later picks both the label and the body.
            val formattedAmount = savingsGoal.goalAmountInCents?.let {
                CardFormatter.formatCents(amountInCents = it)
            }

            val formattedDate = savingsGoal.goalDate?.let {
                it.format(DateFormats.MEDIUM_DATE)
            }

            // With an amount, the label is the goal-summary string with the formatted amount put
            // in. Without one, it falls back to the contribution title string.
            val primaryLabel = formattedAmount?.let {
                getStringWithArgs(
                    id = R.string.savings_saving_summary_savings_goal,
                    formatArgs = arrayOf(it)
                )
            } ?: getStringRes(R.string.savings_contribution_title)

            // With an amount but no date the item shows no body text
            val body = when {
                // The date is checked first, so a goal with both an amount and a date shows the
                // date body. With neither, the body falls to the goal title string.
                formattedDate != null -> getStringWithArgs(
                    id = R.string.savings_goal_date,
                    formatArgs = arrayOf(formattedDate)
                )
                formattedAmount != null -> null
                else -> getStringRes(R.string.savings_goal_title)
            }

            val colorConstants = currentPaper()
            LabeledActionItem(
                icon = R.drawable.kit_ic_pencil,
                labelText = primaryLabel,
                body = body,
                colorConstants = colorConstants,
                onClick = { onOutput(SavingsEditOutput.EditGoalClicked(savingsGoal = savingsGoal)) }
            )

            val autoContribution = savingsGoal.autoContribution

            // No auto contribution selects the set-up title. An existing one selects the
            // saving-contribution title.
            val contributionTitle = getStringRes(
                id = if (autoContribution == null) {
                    R.string.savings_contribution_setup_title
                } else {
                    R.string.savings_saving_contribution
                }
            )

            // Joins the formatted amount and the frequency text for the next contribution's local
            // date with one space. With no auto contribution, the description string is used.
            val contributionText = autoContribution?.let { auto ->
                val amount = CardFormatter.formatCents(autoContribution.amountInCents)
                // The first character is lowercased so the frequency phrase reads on from the
                // amount.
                val date = auto.contributionFrequency.content(auto.nextContributionTimestamp.toLocalDate())
                    .replaceFirstChar { it.lowercase() }

                "$amount $date"
            } ?: getStringRes(id = R.string.savings_auto_contribution_description)

            // Colours are read again from currentPaper for this item rather than reusing the first
            // item's value.
            val autoContributionColorConstants = currentPaper()
            LabeledActionItem(
                icon = R.drawable.kit_ic_arrows,
                labelText = contributionTitle,
                body = contributionText,
                colorConstants = autoContributionColorConstants,
                onClick = { onOutput(SavingsEditOutput.AutoContributionClicked) }
            )
        }
    }
}

/** The item as this screen names its arguments, handed on to the shared [app.ui.layout.LabeledActionItem]. */
@Composable
private fun LabeledActionItem(
    icon: Int,
    labelText: String,
    body: String?,
    colorConstants: androidx.compose.ui.graphics.Color,
    onClick: () -> Unit,
) = app.ui.layout.LabeledActionItem(iconRes = icon, text = labelText, onClick = onClick, subtitle = body, color = colorConstants)
