package entry

import app.addressentry.AddressAction

/**
 * The "try again" of AddressEntryFragment's missing-apartment dialog. The view model's sendAction
 * has no branch for it, so it changes nothing: the dialog closes and the form stays for the
 * apartment number.
 */
data class AddressEntryAction(val useCodeValidation: Boolean) : AddressAction

