package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.savings.ContributionFrequency
import com.alleria.wallet.savings.impl.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** How often this contribution repeats, counted from [startDate], e.g. "Every week on Monday". */
@Composable
fun ContributionFrequency.content(startDate: LocalDate): String =
    buildContributionFrequencyString(this, startDate)

/**
 * The frequency phrase of an auto contribution: the weekday for weekly ones, the day of the month
 * for monthly ones, both taken from [startDate]; the bare frequency without a date, and the
 * placeholder without a frequency.
 */
@Composable
fun buildContributionFrequencyString(frequency: ContributionFrequency?, startDate: LocalDate?): String {
    if (frequency == null) return stringResource(R.string.savings_frequency_placeholder)
    if (startDate == null) {
        return when (frequency) {
            ContributionFrequency.DAILY -> stringResource(R.string.savings_frequency_daily)
            ContributionFrequency.WEEKLY -> stringResource(R.string.savings_frequency_weekly)
            ContributionFrequency.BIWEEKLY -> stringResource(R.string.savings_frequency_biweekly)
            ContributionFrequency.MONTHLY -> stringResource(R.string.savings_frequency_monthly)
        }
    }
    val weekday = startDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    val dayOfMonth = "${startDate.dayOfMonth}${KotlinTypeUtils.daySuffix(startDate.dayOfMonth)}"
    return when (frequency) {
        ContributionFrequency.DAILY -> stringResource(R.string.savings_frequency_daily)
        ContributionFrequency.WEEKLY -> stringResource(R.string.savings_frequency_weekly_on, weekday)
        ContributionFrequency.BIWEEKLY -> stringResource(R.string.savings_frequency_biweekly_on, weekday)
        ContributionFrequency.MONTHLY -> stringResource(R.string.savings_frequency_monthly_on, dayOfMonth)
    }
}
