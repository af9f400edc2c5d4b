package app.editprofile

/**
 * Loads the profile details. With [isVerifiedStateUpdateOnly] the screen stays as it is while they
 * load (used to refresh the e-mail verification state); otherwise the overlay loader shows.
 */
data class SetLoadingAction(val isVerifiedStateUpdateOnly: Boolean) : CoordinatorOutput
