/*
 * Holds the view state for an address that cannot be delivered. The title, subtitle, button
 * labels, banner and error flag are fixed in the base state, so only the address, the back and
 * close flags and the loading flag vary.
 */
package addressupdate

import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

data class Undeliverable(
    override val address: Address,
    override val showBack: Boolean,
    override val showClose: Boolean,
    override val isLoading: Boolean
) : AddressViewState(
    titleRes = R.string.address_undeliverable,
    subtitleRes = R.string.incorrect_address_message,
    primaryButtontextRes = R.string.edit_address,
    secondaryButtonTextRes = R.string.keep_my_address,
    infoBannerVisible = true,
    isError = true,
) {

    /**
     * Returns a copy that differs only in isLoading, so the address and the fixed texts stay the
     * same.
     */
    override fun withLoading(loading: Boolean): AddressViewState =
        copy(isLoading = loading)
}
