/*
 * Action whose address and flag the view model forwards as the primary output.
 */
package addressupdate

import com.alleria.models.api.profile.Address

data class HandlePrimaryButtonClick(val address: Address, val isDeliverable: Boolean) : ViewAction
