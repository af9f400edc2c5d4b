package app.editprofile

/** Which bottom sheet the edit-profile screen shows (EditProfileViewState.bottomSheetType). */
enum class EmailVerificationType {
    /** Change the name. */
    UPDATE_FULL_NAME,

    /** Change the e-mail address. */
    UPDATE_EMAIL,

    /** Delete the account: first verify identity. */
    DELETE_ACCOUNT,

    /** The e-mail is not verified yet: verify it before changing the phone number. */
    VERIFY_EMAIL,
}
