/*
 * Display data for the phone-number entry screen. Each @StringRes Int is a string resource id,
 * titleRes may be absent and suggestedPhoneNumber may be null.
 */
package app.connectedaccounts

import androidx.annotation.StringRes
import app.coordinator.ViewState
import com.alleria.models.api.phonenumber.CountryCode

internal data class PhoneNumberEntryViewState(
    val isLoading: Boolean,
    @StringRes val titleRes: Int?,
    @StringRes val viewHeaderRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val buttonDisabledText: Int,
    @StringRes val buttonEnabledText: Int,
    val showBack: Boolean,
    val showClose: Boolean,
    val showMessagingRatesDisclaimer: Boolean,
    val countryCode: CountryCode,
    val suggestedPhoneNumber: String?,
    val showFindAccount: Boolean,
) : ViewState
