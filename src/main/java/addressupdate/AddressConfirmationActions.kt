package addressupdate

/** The back arrow of the address confirmation card was tapped. */
data object BackClick : ViewAction

/** The close button of the address confirmation card was tapped. */
data object CloseClick : ViewAction
