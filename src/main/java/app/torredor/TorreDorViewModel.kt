/*
 * Builds the support-hours screen. A TorreDorStateHolder is made from the TorreDorInput's schedule
 * and phone number, and createViewState turns it into today's hours text, one row per weekday, an
 * open-now flag and the dial string. The state is rebuilt whenever loading turns false or
 * refreshState is called. User actions run on the injected dispatcher and are sent out as emitted
 * events.
 */
package app.torredor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.messaging.TextSource
import com.alleria.R
import app.util.extractDigits
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.torredor.CloseClicked
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.support.impl.torredor.TorreDorStateHolder
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class TorreDorViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Only the end of loading triggers a rebuild. A change to true does nothing, so the state
        // is built once the holder is ready.
        if (!loading) {
            viewModelScope.launch(dispatcher) {
                refreshState()
            }
        }
    }

    override fun createStateHolder(): TorreDorStateHolder {
        // This cast throws ClassCastException if the screen was opened with any other input type.
        val input = input as TorreDorInput
        return TorreDorStateHolder(
            schedule = input.schedule,
            phoneNumber = "tel:" + input.phoneNumber.extractDigits()
        )
    }

    override fun createViewState(stateHolder: StateHolder): TorreDorViewState {
        stateHolder as TorreDorStateHolder
        // Today is taken in the schedule's userZone, not the device zone. So late Sunday on the
        // device can already be Monday here, and Monday's ranges are shown.
        val today = ZonedDateTime.now(stateHolder.schedule.userZone)
        val todayText = stateHolder.schedule.getRangesFor(today.dayOfWeek).formatTimeRanges()
        // DayOfWeek.entries runs from MONDAY to SUNDAY, so the rows always start on Monday. Labels
        // are full day names in the default locale.
        val dayInfos = DayOfWeek.entries
            .map { day ->
                DaySupportInfo(
                    labelText = day.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                    labelValue = stateHolder.schedule.getRangesFor(day).formatTimeRanges(),
                )
            }.toPersistentList()

        return TorreDorViewState(
            todayRangeText = todayText,
            daySupportInfoList = dayInfos,
            isTorreDorAvailableNow = stateHolder.schedule.isOpenNow(),
            phoneNumber = stateHolder.phoneNumber
        )
    }

    /** Rebuilds the view state from the current holder (the open-now flag and today's text). */
    suspend fun refreshState() {
        val holder = getStateHolder()
        updateViewState { createViewState(holder) }
    }

    /** The call button dials the support number; close sends the CloseClicked output. */
    fun handleAction(event: TorreDorEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is TorreDorEvent.CloseClicked -> emitEvent(SendOutput(CloseClicked))
                is TorreDorEvent.CallSupportClicked ->
                    emitEvent(LaunchPhoneIntent((getStateHolder() as TorreDorStateHolder).phoneNumber))
            }
        }
    }

    companion object {
        @Suppress("MagicNumber")
        fun List<LocalTimeRange>.formatTimeRanges(): TextSource {
            // The pattern gives 12-hour times with a marker, for example 09:00 becomes "9:00 AM".
            val formatter = DateTimeFormatter.ofPattern("h:mm a")
            // An empty list shows the not_available resource.
            if (isEmpty()) {
                return StringOrResValue.ResValue(R.string.not_available)
            }
            if (size == 1) {
                val range = first()
                val startTime = range.lower
                val endTime = range.upper
                // A single range from 00:00 to 23:59 means support is open all day
                if (startTime.hour == 0 && startTime.minute == 0 && endTime.hour == 23 && endTime.minute == 59) {
                    return StringOrResValue.ResValue(R.string.hour_24)
                }
            }
            // A single range that is not all-day also ends up here. For example, [09:00–12:00,
            // 13:00–17:30] becomes "9:00 AM - 12:00 PM\n1:00 PM - 5:30 PM".
            return StringOrResValue.StringValue(
                joinToString(separator = "\n") {
                    "${it.lower.format(formatter)} - ${it.upper.format(formatter)}"
                }
            )
        }
    }
}
