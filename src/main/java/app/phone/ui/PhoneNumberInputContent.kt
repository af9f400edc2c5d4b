package app.phone.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.codeinput.FormFields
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
    FormFields.phoneNumberField(
        userInput = editablePhoneNumber,
        countryCode = countryCode,
        processedInput = processedInput,
        onUserInputChange = onPhoneNumberChange,
        onCountryPickerClicked = onOptionsClick,
        onSubmitClicked = onVerifyClick,
        setPhoneInputInvalid = setPhoneInputInvalid,
        modifier = modifier
    )
}
