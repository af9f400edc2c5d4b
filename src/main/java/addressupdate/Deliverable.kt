/*
 * View state for an address marked deliverable, with a fixed title, subtitle and primary button
 * text.
 */
package addressupdate

import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

internal data class Deliverable(
    override val address: Address,
    override val showBack: Boolean, override val showClose: Boolean, override val isLoading: Boolean
) : AddressViewState(
    titleRes = R.string.success_message_changing_your_address_text,
    subtitleRes = R.string.address_validated_info_two,
    primaryButtontextRes = R.string.use_this_address_button_text,
){
    /**
     * Returns a copy in which only isLoading changes, so the card keeps its type, its address and
     * its back and close visibility.
     */
    override fun withLoading(isLoading: Boolean): AddressViewState {
        return this.copy(
            address = this.address, showBack = this.showBack, showClose = this.showClose, isLoading = isLoading
        )
    }
}
