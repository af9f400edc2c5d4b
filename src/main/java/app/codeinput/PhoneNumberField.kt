/*
 * Lays out a one-line phone number entry row: a country code picker, a vertical divider and a text
 * field that takes the remaining width. The caller owns all the state. The menu flag is flipped by
 * the picker's click handler and cleared by its dismiss handler. fieldState holds the raw typed or
 * autofilled text, and the placeholder check reads it. The formatted display comes from
 * PhoneNumberVisualTransformation, built from the selected country's ISO code and
 * phoneNumberState, while pressing Done only forwards to onDone and focus is driven from outside
 * through focusRequester.
 */
package app.codeinput

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.models.api.phonenumber.CountryCode
import androidx.compose.material3.VerticalDivider
import app.zalrotec.autofill
import phone.PhoneNumberVisualTransformation
import app.theme.AppColors
import app.theme.AppTypography
import app.codeinput.countryCodePicker as CountryCodeSelector

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PhoneNumberField(
    countryCode: CountryCode,
    isCountryMenuExpanded: MutableState<Boolean>,
    onCountryPickerClick: () -> Unit,
    onCountrySelected: (CountryCode) -> Unit,
    dividerColor: Color,
    fieldState: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    onDone: () -> Unit,
    phoneNumberState: MutableState<String>,
    placeholder: String,
) {
    // Intrinsic minimum height gives the row a finite height equal to its tallest child. This lets
    // the VerticalDivider stretch to match that height instead of measuring against an unbounded
    // one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arguments are positional: the third is the click handler and the fifth only closes
        // the menu. Swapping their order would change which action toggles the menu and which one
        // dismisses it.
        CountryCodeSelector(
            countryCode,
            isCountryMenuExpanded.value,
            {
                // The flag is toggled before onCountryPickerClick runs, so that callback already
                // sees the new expanded value; a click while the menu is open closes it.
                isCountryMenuExpanded.value = !isCountryMenuExpanded.value
                onCountryPickerClick()
            },
            onCountrySelected,
            {
                // Closing is unconditional, so a dismiss while already closed leaves the flag
                // false.
                isCountryMenuExpanded.value = false
            },
            Modifier,
        )
        VerticalDivider(color = dividerColor)
        // Autofill replaces the whole value with a new TextFieldValue, which puts the cursor at
        // offset 0 and drops any selection. Typed edits are stored exactly as received in
        // onValueChange with no filtering; the phone keyboard type is only an input hint.
        BasicTextField(
            value = fieldState.value,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .autofill(
                    listOf(AutofillType.PhoneNumberNational),
                    onFill = { fieldState.value = TextFieldValue(it) },
                )
                .focusRequester(focusRequester),
            textStyle = AppTypography.fieldText.copy(
                color = AppColors.primaryText,
                textAlign = TextAlign.Start,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                onDone()
            }),
            singleLine = true,
            cursorBrush = SolidColor(AppColors.cursor),
            visualTransformation = PhoneNumberVisualTransformation(countryCode.isoCode, phoneNumberState),
            onValueChange = { input ->
                fieldState.value = input
            },
            decorationBox = { innerTextField ->
                Box {
                    // The check uses the raw stored text, not the transformed display, so the
                    // placeholder disappears once one character is stored. It is drawn first, so
                    // the inner field paints over it in the same Box, and it uses BasicText's
                    // default style rather than the field's textStyle.
                    if (fieldState.value.text.isEmpty()) {
                        BasicText(text = placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}
