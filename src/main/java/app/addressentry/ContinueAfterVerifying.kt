/*
 * Carries one Address as an AddressAction, equal when the addresses are equal.
 */
package app.addressentry

import com.alleria.models.api.profile.Address

internal data class ContinueAfterVerifying(val address: Address) : AddressAction
