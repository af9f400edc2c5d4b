package app.flow

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coordinator.ViewState
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction

/**
 * What the security check screen sends to its view model. Resend clicks arrive as
 * HandleResendButtonClick, finished countdowns as HandleResendTimeoutFinish and the help sheet's
 * visibility as HandleShowBottomSheet.
 */
interface ViewAction {
    /** The close button: the screen asks before cancelling. */
    data object Close : ViewAction

    /** The help sheet was dismissed. */
    data object Dismiss : ViewAction

    /** The third button: resend the link, or open the help sheet. */
    data object TertiaryClicked : ViewAction

    /** The help sheet's troubleshooting row. */
    data object Troubleshoot : ViewAction
}

/** System back; handled like the close button. */
data object SystemBackClicked : ViewAction

/** The coordinator sent a new code: the resend countdown starts again. */
data object ResendTimeoutElapsed : ViewAction

/** Opens the log-in troubleshooting page. */
data object LaunchTroubleshootingEffect : ViewEvent

/**
 * The security check screen: where the code went ([destination]), the texts and icon of its
 * channel, which resend countdowns run, the third button's action and whether the help sheet is
 * up.
 */
data class SecurityCheckViewState(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val iconRes: Int,
    val destination: String,
    val isLinkResendTimerActive: Boolean,
    val isSmsResendTimerActive: Boolean,
    val isEmailResendTimerActive: Boolean,
    val tertiaryAction: SecurityCheckTertiaryButtonAction,
    val isHelpSheetVisible: Boolean,
) : ViewState
