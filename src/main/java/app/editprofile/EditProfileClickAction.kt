package app.editprofile

/** Taps on the edit-profile screen. */
sealed interface EditProfileClickAction {
    /** The phone row: update the phone number (the e-mail must be verified first). */
    data object Phone : EditProfileClickAction

    /** The e-mail row, or the confirm button of the verify-e-mail sheet. */
    data object Email : EditProfileClickAction

    /** The address row. */
    data object Address : EditProfileClickAction

    /** The bottom sheet was dismissed. */
    data object DismissBottomSheet : EditProfileClickAction

    /** The guided tour of the screen was dismissed. */
    data object TourDismissed : EditProfileClickAction

    /** Verify identity: the user is sent to support. */
    data object OnProceedClick : EditProfileClickAction

    /** Opens the sheet of [selection]. */
    data class ShowUpdatePersonalInfoSection(val selection: EmailVerificationType) : EditProfileClickAction
}
