/*
 * Renders the goal-target form, in which the amount field and the date picker write straight into
 * the caller's goalAmount and goalDate states, while only the remove button reports through
 * onAction. GoalDetailsScreen casts the generic view state and hands it to the content built by
 * GoalDetailsScreenLambda.
 */
package com.alleria.wallet.savings.impl.goaldetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.alleria.wallet.savings.impl.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The goal's target: an amount in whole dollars (kept in [goalAmount] as cents) and an optional
 * date chosen in a date picker. An existing target can be removed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GoalDetailsForm(
    goalAmount: MutableState<Int?>,
    goalDate: MutableState<LocalDate?>,
    state: GoalDetailsViewState,
    onAction: (GoalDetailsActions) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Keyed on the view state's amount, the text is rebuilt from goalAmount whenever that
        // amount changes; integer division drops the cents, so 150075 shows as "1500".
        var amountText by remember(state.goalAmountInCents) {
            mutableStateOf(goalAmount.value?.let { (it / 100).toString() }.orEmpty())
        }
        // Typing "12a3" keeps "123" and stores 12300 cents; clearing the field stores null.
        OutlinedTextField(
            value = amountText,
            onValueChange = { text ->
                // Whole dollars only, at most seven digits, so the cents fit in an Int.
                val digits = text.filter { it.isDigit() }.take(7)
                amountText = digits
                goalAmount.value = digits.toIntOrNull()?.times(100)
            },
            label = { Text(stringResource(R.string.savings_goal_details_amount_label)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )

        // This flag has no key, so it outlives state changes and resets only when the form leaves
        // composition.
        var showDatePicker by remember { mutableStateOf(false) }
        OutlinedButton(onClick = { showDatePicker = true }, modifier = Modifier.fillMaxWidth()) {
            // The pattern has no explicit locale, so the month abbreviation follows the device's
            // default locale.
            Text(
                goalDate.value?.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))
                    ?: stringResource(R.string.savings_goal_details_date_label)
            )
        }
        if (showDatePicker) {
            // This is created inside the branch, so each opening starts with no day selected, even
            // when goalDate already holds one.
            val pickerState = rememberDatePickerState()
            // There is no dismiss button; tapping outside closes the dialog and leaves goalDate
            // unchanged.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        // The picker reports the chosen day as UTC midnight.
                        pickerState.selectedDateMillis?.let {
                            // Reading the millis in UTC gives back the picked day whatever the
                            // device's zone; confirming with no day selected only closes the
                            // dialog.
                            goalDate.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                        }
                        showDatePicker = false
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
            ) {
                DatePicker(state = pickerState)
            }
        }

        // The button appears only when the view state allows removal.
        if (state.showRemove) {
            TextButton(onClick = { onAction(GoalDetailsActions.RemoveClicked) }) {
                Text(stringResource(R.string.branch_wallet_savings_goal_details_dialog_delete_positive_button))
            }
        }
    }
}

/** The goal details screen for [state]. */
@Composable
internal fun GoalDetailsScreen(state: app.coordinator.ViewState, onAction: (GoalDetailsActions) -> Unit) {
    // A view state of any other type throws ClassCastException here; the returned composable is
    // invoked at once.
    GoalDetailsScreenLambda(state as GoalDetailsViewState, onAction)()
}
