/*
 * Shows a tappable card with a value or label, and while a local flag is set, a date picker dialog
 * over it. Opening the picker sets the flag and calls topBarAction(true). Confirm and dismiss both
 * run one shared close, which clears the flag and calls topBarAction(false). Only confirm with a
 * selected day converts the picker's UTC millis to a LocalDate for onClickAction.
 */
package app.codeinput

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A read-only date field (the statement date range): shows [value], or [label] while it is empty,
 * with the [startDrawables] icon in front. A tap opens a date picker limited by [dateType]; the
 * chosen day goes to [onClickAction]. [topBarAction] hears the picker open (true) and close (false),
 * as a focus change of the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dateField(
    value: String,
    label: String,
    onClickAction: (LocalDate?) -> Any?,
    topBarAction: (Any?) -> Any?,
    modifier: Modifier = Modifier,
    dateType: DatePickerDateType = DatePickerDateType.All,
    startDrawables: Int? = null,
) {
    var showPicker by remember { mutableStateOf(false) }
    // A null indication with its own remembered interaction source means a tap shows no ripple.
    OutlinedCard(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            showPicker = true
            topBarAction(true)
        },
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon and its 8dp gap appear only together, and only when a drawable id is given.
            if (startDrawables != null) {
                Icon(painter = painterResource(startDrawables), contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Only an empty value falls back to the label: "" shows the label, but " " is shown as
            // is.
            Text(text = value.ifEmpty { label })
        }
    }
    // Everything in this branch leaves composition on close, so the picker state is made anew and
    // starts with no selection each time it opens.
    if (showPicker) {
        // The picker works in UTC midnight millis; the bounds of dateType are inclusive.
        val selectable = remember(dateType) {
            // Rebuilt only when dateType changes.
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // Millis are read as UTC days: 0 gives 1970-01-01.
                    val day = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                    // Past allows days up to and including maxDate, and Future allows days from
                    // minDate on; every other type allows all days.
                    return when (dateType) {
                        is DatePickerDateType.Past -> !day.isAfter(dateType.maxDate)
                        is DatePickerDateType.Future -> !day.isBefore(dateType.minDate)
                        else -> true
                    }
                }
            }
        }
        val pickerState = rememberDatePickerState(selectableDates = selectable)
        // Shared by dismiss and confirm, so the flag and topBarAction(false) always change
        // together.
        val close = {
            showPicker = false
            topBarAction(false)
        }
        DatePickerDialog(
            onDismissRequest = { close() },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let {
                        // With no day selected, confirm only closes, so onClickAction gets no call
                        // and never gets null from here.
                        onClickAction(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
                    }
                    close()
                }) {
                    Text(androidx.compose.ui.res.stringResource(android.R.string.ok))
                }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}
