package card.entry

import app.coordinator.ViewState

/**
 * What the card entry screen shows: its texts (string resources from the navigation input), the
 * BINs that mark a business card, the loading flag and the form's values.
 */
data class CardEntryViewState(
    val toolbarTitleResId: Int,
    val descResId: Int?,
    val secondaryDescResId: Int?,
    val buttonTextResId: Int?,
    val businessBins: List<String>,
    val isLoading: Boolean,
    val cardNumber: String,
    val expirationDate: String,
    val securityCode: String,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
) : ViewState
