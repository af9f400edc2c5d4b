package addressupdate

import androidx.annotation.StringRes
import app.coordinator.ViewState
import com.alleria.models.api.profile.Address

/**
 * What the address confirmation card shows for the three outcomes of address verification
 * (deliverable, missing secondary info, undeliverable).
 */
sealed class AddressViewState(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val primaryButtontextRes: Int,
    @StringRes val secondaryButtonTextRes: Int? = null,
    val infoBannerVisible: Boolean = false,
    val isError: Boolean = false,
) : ViewState {
    abstract val address: Address
    abstract val showBack: Boolean
    abstract val showClose: Boolean
    abstract val isLoading: Boolean

    /** The agreement checkbox is shown only for an address that can be used as it is. */
    val showAgreement: Boolean
        get() = this is Deliverable

    /** The same state with [isLoading] replaced. */
    abstract fun withLoading(isLoading: Boolean): AddressViewState
}
