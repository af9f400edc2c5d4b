/*
 * View state for an address that is missing secondary information; unlike Deliverable, it also
 * shows the info banner.
 */
package addressupdate

import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

internal data class MissingSecondaryInfo(
    override val address: Address,
    override val showBack: Boolean,
    override val showClose: Boolean,
    override val isLoading: Boolean
) : AddressViewState(
    titleRes = R.string.looks_like_something_is_missing,
    subtitleRes = R.string.fill_the_gap_prompt,
    primaryButtontextRes = R.string.fill_the_gap_button_text,
    infoBannerVisible = true,
) {

    /**
     * Returns a copy in which only isLoading changes, so the strings and banner fixed by the class
     * stay the same.
     */
    override fun withLoading(isLoading: Boolean): AddressViewState {
        return this.copy(
            address = this.address, showBack = this.showBack, showClose = this.showClose, isLoading = isLoading
        )
    }
}
