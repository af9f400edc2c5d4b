package app.setpin

/** System back on the set PIN screen; the view model chooses the response (SetPinViewModel.handleBack). */
data object BackClick : ViewAction
