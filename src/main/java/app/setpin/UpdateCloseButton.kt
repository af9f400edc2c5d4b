package app.setpin

/** Sent by SetPinViewModel when the screen starts loading. */
data object UpdateCloseButton : ViewAction
