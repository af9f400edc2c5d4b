/*
 * Holds an Address as an AddressAction, with data-class equality and copying.
 */
package app.addressentry

import com.alleria.models.api.profile.Address

internal data class HandleContinueClick(val address: Address) : AddressAction
