package app.editprofile

import app.coordinator.ViewState

/**
 * A null bottomSheetType makes the content show the verify and delete rows.
 */
data class EditProfileViewState(
    val isFullScreenLoaderVisible: Boolean,
    val isOverlayLoaderVisible: Boolean,
    val name: String,
    val email: String,
    val phone: String,
    val address: String,
    val isVerified: Boolean,
    val showBottomSheet:Boolean,
    val bottomSheetType: EmailVerificationType?,

    ): ViewState
