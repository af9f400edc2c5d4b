package app.offers

import app.coordinator.ViewState

/** What the rewards details screen shows: one of the offer kinds (Exclusive, Featured, InStore, Online). */
interface OfferState : ViewState

/** The details screen of a deep-linked merchant before the merchant has loaded. */
data object DefaultUiState : OfferState
