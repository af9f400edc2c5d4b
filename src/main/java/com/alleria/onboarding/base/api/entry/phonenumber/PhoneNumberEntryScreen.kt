/*
 * Renders the phone number entry screen and turns what the user does into PhoneNumberEntryAction
 * callbacks. The typed national digits live in local remembered state, seeded from the suggested
 * number and capped at ten. Continue is enabled only with exactly ten digits and no loading, and
 * it joins those digits with the view state's dial code. Back and find-account buttons appear only
 * when the view state's flags allow them.
 */
package com.alleria.onboarding.base.api.entry.phonenumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.connectedaccounts.PhoneNumberEntryViewState

/** Digits of a complete national number (North American numbering). */
private const val NATIONAL_NUMBER_LENGTH = 10

/**
 * The phone number entry screen: header, title and subtitle from the view state, the number field
 * (prefilled with the suggested number), and Continue, which is enabled once the number is
 * complete.
 */
@Composable
internal fun PhoneNumberEntryScreen(
    viewState: PhoneNumberEntryViewState,
    onAction: (PhoneNumberEntryAction) -> Unit,
) {
    // Remembered without a key, so it is seeded once and later changes to the suggested number do
    // not reset what was typed. Example: "+1 (555) 123-4567" filters to "15551234567", and
    // takeLast keeps "5551234567", dropping the country digit; null gives an empty field.
    var digits by remember {
        mutableStateOf(viewState.suggestedPhoneNumber.orEmpty().filter(Char::isDigit).takeLast(NATIONAL_NUMBER_LENGTH))
    }
    // Input is capped at ten, so this is the only length that counts as complete; nine digits keep
    // Continue disabled with its disabled text.
    val complete = digits.length == NATIONAL_NUMBER_LENGTH

    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(16.dp),
    ) {
        // Back and close share one button that sends BackClicked, and either flag shows it.
        if (viewState.showBack || viewState.showClose) {
            TextButton(onClick = { onAction(PhoneNumberEntryAction.BackClicked) }) {
                Text(stringResource(R.string.back))
            }
        }
        viewState.titleRes?.let { Text(stringResource(it)) }
        Text(stringResource(viewState.viewHeaderRes), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(viewState.subtitleRes))
        Spacer(Modifier.height(24.dp))
        // Pasted text keeps its first ten digits, unlike seeding, which keeps the last ten:
        // "555-123-45678" becomes "5551234567". The dial-code prefix is only drawn and is never
        // part of the value, and editing is blocked while loading.
        OutlinedTextField(
            value = digits,
            onValueChange = { value -> digits = value.filter(Char::isDigit).take(NATIONAL_NUMBER_LENGTH) },
            prefix = { Text(viewState.countryCode.dialCode + " ") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            enabled = !viewState.isLoading,
            modifier = Modifier.fillMaxWidth(),
        )
        if (viewState.showMessagingRatesDisclaimer) {
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.phone_number_entry_rates_disclaimer), fontSize = 12.sp)
        }
        if (viewState.showFindAccount) {
            TextButton(onClick = { onAction(PhoneNumberEntryAction.FindAccountClicked) }) {
                Text(stringResource(R.string.phone_number_entry_find_account))
            }
        }
        // The weighted spacer takes the remaining height, which pushes Continue to the bottom.
        Spacer(Modifier.weight(1f))
        // With dial code "+1" and digits "5551234567", this sends "+1 (555) 123-4567" and
        // "+15551234567". formatNational needs at least six digits, and the enabled check
        // guarantees ten.
        Button(
            onClick = {
                val dialCode = viewState.countryCode.dialCode
                onAction(
                    PhoneNumberEntryAction.ContinueClicked(
                        formattedPhoneNumber = formatNational(dialCode, digits),
                        strippedPhoneNumber = dialCode + digits,
                    )
                )
            },
            enabled = complete && !viewState.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label follows completeness only; loading disables the button without changing
            // its text.
            Text(stringResource(if (complete) viewState.buttonEnabledText else viewState.buttonDisabledText))
        }
    }
}

/** "+1 (555) 123-4567" for dial code "+1" and digits "5551234567". */
private fun formatNational(dialCode: String, digits: String): String =
    "$dialCode (${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
