/*
 * Action that NavigationCommandHandler turns into a push of AddressEntryFragment with this input.
 */
package account.updateaddress.viewmodel

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput

data class NavigateToAddressEntry(val input : AddressEntryInput) : AddressEntryAction
