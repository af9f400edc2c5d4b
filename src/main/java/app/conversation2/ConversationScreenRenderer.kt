/*
 * Restyles one kind of child rendering of the conversation screen, chosen by type. Each kind is
 * rebuilt from a builder using string resources, colors and the screen view's current rendering.
 * Every call reads screenView.rendering at that moment, so the result follows the latest screen
 * state. The failed banner and the retry error get ConversationScreenCallback handlers, while the
 * bottom sheet takes its callbacks from the screen rendering.
 */
package app.conversation2

import android.content.Context
import android.text.Html
import app.banner.BannerActionItem
import app.banner.BannerType
import app.banner.ButtonBannerState
import app.sheet.BottomSheetBuilder
import app.ui2.RetryErrorRendering
import app.ui2.RetryErrorState
import app.wallet.ui.BottomSheetRendering
import app.wallet.ui.BottomSheetState
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

/**
 * Applies the conversation screen's texts, colors and callbacks to a child rendering.
 * [type] selects the rendering: 0 bottom sheet, 1 retry error, anything else the failed banner.
 */
class ConversationScreenRenderer(
    private val screenView: ConversationScreenView,
    private val context: Context,
    private val type: Int,
) : (Any?) -> Any? {

    /**
     * Secondary constructor with the arguments in swapped order; it always builds the retry-error
     * renderer (type 1).
     */
    constructor(context: Context, screenView: ConversationScreenView) : this(screenView, context, 1)

    /**
     * The unchecked casts mean that an item of the wrong class for the chosen type throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any? = when (type) {
        0 -> renderBottomSheet(item as BottomSheetRendering)
        1 -> renderRetryError(item as RetryErrorRendering)
        else -> renderBanner(item as BannerActionItem)
    }

    private fun renderBanner(item: BannerActionItem): BannerActionItem {
        // The display name is wrapped in b tags and substituted into the format string. fromHtml
        // with FROM_HTML_MODE_COMPACT then turns those tags into bold styling inside a Spanned.
        val bannerText = context.getString(2131888185, "<b>${screenView.rendering.state.displayName}</b>")
        val bannerTextWithHtmlSupport = Html.fromHtml(bannerText, Html.FROM_HTML_MODE_COMPACT)
        val builder = item.toBuilder()
        // The builder's state must already be a ButtonBannerState, or this cast throws. Fields not
        // named in the copy below keep their values.
        val state = builder.state as ButtonBannerState
        val screenState = screenView.rendering.state
        val retryEnabled = screenState.retryEnabled
        val theme = screenState.messagingTheme
        val textColor = theme.bannerTextColor
        val accentColor = theme.bannerAccentColor
        // retryEnabled drives both the icon and clickability; the accent color fills the
        // background and the text color is used for both the text and the icon.
        builder.state = state.copy(
            bannerType = BannerType.FAILED_BANNER,
            showIcon = retryEnabled,
            backgroundColor = accentColor,
            textColor = textColor,
            iconColor = textColor,
            text = bannerTextWithHtmlSupport,
            isClickable = retryEnabled,
        )
        // The incoming item's click handler is always replaced. It is set even when retryEnabled
        // is false, in which case isClickable above is false.
        builder.onClick = ConversationScreenCallback(screenView, 1)
        return BannerActionItem(builder)
    }

    private fun renderBottomSheet(item: BottomSheetRendering): BottomSheetRendering {
        val builder = BottomSheetBuilder(3)
        builder.onActionClicked = item.onBottomSheetActionClicked
        builder.onDismissed = item.onBottomSheetDismissed
        builder.state = item.state
        // These two assignments overwrite the item's callbacks set just above. The built sheet
        // therefore uses the screen rendering's handlers, and only the item's state carries over.
        builder.onActionClicked = screenView.rendering.onBottomSheetActionClicked
        builder.onDismissed = screenView.rendering.onBottomSheetDismissed
        // The title, the action text, the screen state's bottomSheetMessage and three color
        // resources are passed positionally to copy, so their order must match BottomSheetState's
        // parameter order.
        val state = builder.state as BottomSheetState
        val title = context.getString(2131888113)
        val actionText = context.getString(2131888189)
        builder.state = state.copy(
            title,
            actionText,
            screenView.rendering.state.bottomSheetMessage,
            context.getColor(2131100559),
            context.getColor(2131100560),
            context.getColor(2131100558),
        )
        return BottomSheetRendering(builder)
    }

    private fun renderRetryError(item: RetryErrorRendering): RetryErrorRendering {
        val title = context.getString(2131888172)
        val builder = item.toBuilder()
        val state = builder.state as RetryErrorState
        val retryColor = screenView.rendering.state.messagingTheme.retryColor
        val buttonText = context.getString(2131888134)
        // The theme's retry color fills the first two positional fields of RetryErrorState.copy,
        // followed by the title and the button text. The argument order must match the data
        // class's parameter order.
        builder.state = state.copy(screenView.rendering.state.messagingTheme.retryColor, retryColor, title, buttonText)
        // onRetry is always replaced by a ConversationScreenCallback for this screen view,
        // whatever the incoming item had.
        builder.onRetry = ConversationScreenCallback(screenView, 0)
        return RetryErrorRendering(builder)
    }
}
