package app.editprofile

/** Opens the update-address flow. */
data object NavigateToUpdateAddress : UpdateEvent

/** Opens the update-e-mail flow. */
data object NavigateToUpdateEmail : UpdateEvent

/** Opens contact support (identity verification goes through support). */
data object ShowContactSupportBottomSheet : UpdateEvent
