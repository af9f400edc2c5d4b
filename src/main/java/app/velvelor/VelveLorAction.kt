/*
 * Extension functions on ConversationExtensionView that pass title changes and header actions to
 * callbacks on q, and restyle loading, retry-error and header renderings from q.state. Each
 * rendering function goes through toBuilder, adjusts the state, and returns the result of build.
 * The header rendering wires its onAction back to the HeaderAction overload here, so header taps
 * reach q.onBackButtonClicked or q.onCloseButtonClicked.
 */
package app.velvelor

import loading.LoadingRendering
import loading.LoadingState
import header.HeaderAction
import header.HeaderRendering
import retryerror.RetryErrorRendering
import zendesk.ui.android.R
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/** Forwards a changed page title. */
internal fun ConversationExtensionView.VelveLorAction(title: String) {
    q.onTitleChanged.invoke(title)
}

/** Invoked when an [HeaderAction] is triggered. */
internal fun ConversationExtensionView.VelveLorAction(action: HeaderAction) {
    when (action) {
        // The when expression only selects a callback, and the trailing invoke calls it, so each
        // action fires exactly one callback.
        HeaderAction.BACK_TO_START_URL -> q.onBackButtonClicked
        HeaderAction.CLOSE -> q.onCloseButtonClicked
    }.invoke()
}

/** Shows the loading indicator in the state's indicator color. */
internal fun ConversationExtensionView.VelveLorAction(rendering: LoadingRendering): LoadingRendering =
    rendering.toBuilder()
        .state { LoadingState(true, q.state.indicatorColor) }
        .build()

/** Styles the retry error view with the state's text color. */
internal fun ConversationExtensionView.VelveLorAction(rendering: RetryErrorRendering): RetryErrorRendering {
    val title = context.getString(R.string.zuia_retry_error_title)
    // copy is called with positional arguments, so their order must match the state's parameters:
    // the text color fills the first two slots, followed by the title and subtitle. Tapping retry
    // calls q.onLoadingError, the same callback the web client uses for page errors.
    return rendering.toBuilder()
        .state { state ->
            state.copy(
                q.state.textColor,
                q.state.textColor,
                title,
                context.getString(R.string.zuia_retry_error_subtitle),
            )
        }
        .onRetry { q.onLoadingError.invoke() }
        .build()
}

/** Applies the state's colors and title to the header. */
internal fun ConversationExtensionView.VelveLorAction(rendering: HeaderRendering): HeaderRendering =
    rendering.toBuilder()
        .state { state ->
            state.copy(
                backgroundColor = q.state.backgroundColor,
                textColor = q.state.textColor,
                buttonColor = q.state.iconColor,
                buttonBackgroundColor = q.state.buttonBackgroundColor,
                title = q.state.title,
                showBackButton = q.state.showBackButton,
            )
        }
        .onAction { action -> VelveLorAction(action) }
        .build()
