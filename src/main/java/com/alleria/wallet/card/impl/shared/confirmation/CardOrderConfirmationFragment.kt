/*
 * Shows the card order confirmation screen by filling the Details composable from input, and turns
 * its back, close and submit taps into outputs. It also works out an estimated arrival date:
 * starting from today in the Eastern time zone, it counts input.shippingEstimate.end business days
 * forward. A business day here is any day that is not a Sunday and not a listed holiday. The
 * isLoading flag turns on when submit is tapped and turns off only when resetSlidingContent is
 * called, so the host must call that method if the screen stays visible after handling Submit.
 */
package com.alleria.wallet.card.impl.shared.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cardui.Details
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import dates.nthDayOfWeekInMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import pelnevik.CardConfirmationEvent

class CardOrderConfirmationFragment : Hilt_CardOrderConfirmationFragment<CardOrderConfirmationInput, CardConfirmationEvent>(
    CARD_ORDER_CONFIRMATION_KEY,
) {

    /**
     * This is Compose state, so changing it recomposes ScreenContent and passes the new value to
     * Details.
     */
    private var isLoading by mutableStateOf(false)

    @Composable
    override fun ScreenContent() {
        Details(
            isLoading = isLoading,
            name = input.name,
            address = input.address,
            arrivalDate = remember { getArrivalDateString() },
            disclaimerText = input.disclaimerText,
            showCloseButton = input.showClose,
            onBackClicked = { sendOutput(CardOrderConfirmationOutput.BackClicked) },
            onCloseClicked = { sendOutput(CardOrderConfirmationOutput.CloseClicked) },
            onSubmitClicked = {
                isLoading = true
                sendOutput(CardOrderConfirmationOutput.Submit)
            },
        )
    }

    /**
     * The system back button sends the same output as the on-screen back button.
     */
    override fun onSystemBackClick() {
        sendOutput(CardOrderConfirmationOutput.BackClicked)
    }

    /**
     * Resets the isLoading state to false.
     */
    fun resetSlidingContent() {
        isLoading = false
    }

    private fun getArrivalDateString(): String {
        // This counts down the business days still to add, starting from the upper end of the
        // shipping estimate; if it is zero or negative, the loop stops at once and today is shown.
        var daysToAdd: Int = input.shippingEstimate.end
        var currentDate: LocalDate = ZonedDateTime.now(ZoneId.of(EASTERN_TIMEZONE_ID)).toLocalDate()
        var keepGoing = true
        while (keepGoing) {
            if (daysToAdd > 0) {
                // Each pass moves forward one calendar day. Example: end = 2 and today is a
                // non-holiday Friday. Saturday counts, Sunday is skipped, and Monday counts, so
                // the result is Monday.
                currentDate = currentDate.plusDays(1)

                if (currentDate.dayOfWeek != DayOfWeek.SUNDAY) {
                    // The holiday lists are rebuilt from the candidate day's own year, so a count
                    // that crosses into January checks the new year's holidays.
                    val year = currentDate.year
                    // a holiday falling on a weekend is also observed on the nearest weekday
                    val fixDate : (LocalDate) -> LocalDate = { date ->
                        when (date.dayOfWeek) {
                            DayOfWeek.SATURDAY -> date.minusDays(1)
                            DayOfWeek.SUNDAY -> date.plusDays(1)
                            else -> date
                        }
                    }
                    val possibleHolidays = setOf(
                        LocalDate.of(year, Month.JANUARY, 1),
                        LocalDate.of(year, Month.JUNE, 19),
                        LocalDate.of(year, Month.JULY, 4),
                        LocalDate.of(year, Month.NOVEMBER, 11),
                        LocalDate.of(year, Month.DECEMBER, 25),
                    )
                    // Each fixed holiday is kept along with its observed weekday. For example,
                    // July 4 on a Saturday also blocks Friday, July 3, and July 4 on a Sunday also
                    // blocks Monday, July 5.
                    val fixedHolidays = possibleHolidays.flatMap { setOf(it, fixDate(it)) }
                    val floatingHolidays = listOf(
                        //mlk day: third monday in january
                        nthDayOfWeekInMonth(year, Month.JANUARY, DayOfWeek.MONDAY, 3),
                        //presidents day: third monday in february
                        nthDayOfWeekInMonth(year, Month.FEBRUARY, DayOfWeek.MONDAY, 3),
                        //memorial day: last monday of may
                        LocalDate.of(year, Month.MAY, 1).with(TemporalAdjusters.lastInMonth(DayOfWeek.MONDAY)),
                        //labor day: first monday in september
                        nthDayOfWeekInMonth(year, Month.SEPTEMBER, DayOfWeek.MONDAY, 1),
                        //indigenous peoples day: second monday in october
                        nthDayOfWeekInMonth(year, Month.OCTOBER, DayOfWeek.MONDAY, 2),
                        //thanksgiving day: fourth thursday in november
                        nthDayOfWeekInMonth(year, Month.NOVEMBER, DayOfWeek.THURSDAY, 4),
                    )
                    // Only days that are not holidays reduce the count; Saturdays still count.
                    if (currentDate !in fixedHolidays && currentDate !in floatingHolidays) daysToAdd -= 1
                }

            } else {
                keepGoing = false
            }
        }
        // The date is formatted with the default locale as an abbreviated weekday, an abbreviated
        // month, an unpadded day and a four-digit year.
        return currentDate.format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy"))
    }

    companion object {
        const val CARD_ORDER_CONFIRMATION_KEY = "card_order_confirmation_key"

        /**
         * A fixed zone makes "today" the same for every device, whatever zone the device is set
         * to.
         */
        const val EASTERN_TIMEZONE_ID = "America/New_York"
    }
}
