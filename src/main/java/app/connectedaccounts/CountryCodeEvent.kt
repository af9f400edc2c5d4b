package app.connectedaccounts

import com.alleria.models.api.phonenumber.CountryCode

/**
 * The country code picked on the phone number entry screen (CallbackAdapter kind 27 sends it;
 * app.diskcache.ActionDispatcher kind 8 stores it in the PhoneNumberEntryViewState).
 */
data class CountryCodeEvent(val countryCode: CountryCode)
