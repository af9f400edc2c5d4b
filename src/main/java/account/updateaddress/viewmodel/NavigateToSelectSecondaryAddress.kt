/*
 * Action that NavigationCommandHandler turns into a push of SelectSecondaryAddressFragment with
 * this input.
 */
package account.updateaddress.viewmodel

import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressInput

data class NavigateToSelectSecondaryAddress(val input : SelectSecondaryAddressInput) :
    AddressEntryAction
