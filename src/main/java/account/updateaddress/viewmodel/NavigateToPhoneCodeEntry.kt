/*
 * Action that NavigationCommandHandler turns into a push of PhoneCodeEntryFragment with this
 * input.
 */
package account.updateaddress.viewmodel

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntry(val input : PhoneCodeEntryInput) : AddressEntryAction
