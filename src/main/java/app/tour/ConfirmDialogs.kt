/*
 * Supplies reusable Compose content for the tour gift offer dialogs. It holds four card bodies
 * (confirm, bottom sheet, error and success), each a TitledContent built from string resources
 * with the shared placeholder header. It also has a surface that frames a title with close and
 * continue buttons. The card lambdas are values that run later with a ComposeCards receiver.
 * showConfirmDialog is the only function, and it passes the caller's two click handlers straight
 * to its buttons.
 */
package app.tour

import androidx.compose.runtime.Composable
import app.ui.layout.ComposeCards

object ConfirmDialogs {

    val confirmDialogContent: @Composable ComposeCards.() -> Unit = {
        TitledContent(
            title = R.string.tour_gift_offer_confirm_title,
            headerContent = fallbackContent,
            subtitle = { SubtitleLabel(R.string.tour_gift_offer_confirm_subtitle) },
            description = { ParagraphLabel(R.string.tour_gift_offer_confirm_description) }
        )
    }

    val bottomSheetContent: @Composable ComposeCards.() -> Unit = {
        TitledContent(
            title = R.string.tour_gift_offer_bottom_sheet_title,
            headerContent = fallbackContent,
            subtitle = { SubtitleLabel(R.string.tour_gift_offer_bottom_sheet_subtitle) },
            description = { ParagraphLabel(R.string.tour_gift_offer_bottom_sheet_description) }
        )
    }

    /**
     * The error and success bodies pass no subtitle, so they set only title, header and
     * description.
     */
    val errorDialogContent: @Composable ComposeCards.() -> Unit = {
        TitledContent(
            title = R.string.tour_gift_offer_error_title,
            headerContent = fallbackContent,
            description = { ParagraphLabel(R.string.tour_gift_offer_error_description) }
        )
    }

    val successDialogContent: @Composable ComposeCards.() -> Unit = {
        TitledContent(
            title = R.string.tour_gift_offer_success_title,
            headerContent = fallbackContent,
            description = { ParagraphLabel(R.string.tour_gift_offer_success_description) }
        )
    }

    val dialogContainer: @Composable () -> Unit = {
        TitleLabel(R.string.tour_gift_offer_bottom_sheet_title)
    }

    /**
     * The lambdas above read this only when they run, so declaring it after them does not leave
     * them without a value.
     */
    val fallbackContent: @Composable ComposeElevatedCards.() -> Unit = {
        PlaceholderContent()
    }

    @Composable
    fun showConfirmDialog(
        onContinueClicked: () -> Unit,
        onCloseClicked: () -> Unit
    ) {
        ElevatedSurface(
            titleContent = dialogContainer,
            navigationIcon = { CloseButton(onClick = onCloseClicked) },
            actions = { ContinueButton(onClick = onContinueClicked) }
        )
    }
}
