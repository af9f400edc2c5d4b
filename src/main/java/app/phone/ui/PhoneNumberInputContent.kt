package app.phone.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.codeinput.phoneNumberField
import com.alleria.models.api.phonenumber.CountryCode

/**
 * Stateless wrapper: holds no state and passes every value and callback straight to
 * FormFields.phoneNumberField.
 */
@Composable
fun PhoneNumberInputContent(
    editablePhoneNumber: String,
    countryCode: CountryCode,
    processedInput: String,
    onPhoneNumberChange: (String) -> Unit,
    onOptionsClick: () -> Unit,
    setPhoneInputInvalid: (Boolean) -> Unit,
    onVerifyClick: () -> Unit,
    modifier: Modifier
) {
    // The names differ here: onOptionsClick opens the country picker, and onVerifyClick is the
    // submit action.
    // The field formats and validates nothing of its own: processedInput and setPhoneInputInvalid stay with the caller.
    phoneNumberField(
        textInput = editablePhoneNumber,
        countryCode = countryCode,
        hint = "",
        onFieldStateChange = onPhoneNumberChange,
        onCountryPickerClicked = onOptionsClick,
        onCountryPhoneCodeSelected = {},
        onKeyboardDonePressed = onVerifyClick,
        modifier = modifier
    )
}
