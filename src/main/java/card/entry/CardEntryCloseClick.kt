package card.entry

/** The card entry screen's close button: leaves the screen the way system back does. */
data object CardEntryCloseClick : CardEntryAction
