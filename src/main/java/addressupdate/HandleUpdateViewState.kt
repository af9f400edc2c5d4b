/*
 * Action that rebuilds the card's state from a changed address.
 */
package addressupdate

import com.alleria.models.api.profile.Address

data class HandleUpdateViewState(val address: Address, val isDeliverable: Boolean) : ViewAction
