package pelnevik

import app.coordinator.ViewStateParcelable

/** The outputs of the card-order confirmation screen (Submit, BackClicked, CloseClicked). */
interface CardConfirmationEvent : ViewStateParcelable
