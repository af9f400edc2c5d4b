/*
 * Action that makes the view model save the address; deliverability defaults to true.
 */
package addressupdate

import com.alleria.models.api.profile.Address

data class HandleSecondaryButtonClick(val address: Address, val isDeliverable: Boolean = true) : ViewAction
