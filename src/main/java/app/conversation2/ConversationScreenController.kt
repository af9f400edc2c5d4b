/*
 * Holds what the conversation screen needs to react to user input and exposes each callback as a
 * ready-built function object. Many of these objects take this controller and call back into it.
 * Permission results call launchCamera or openGallery, which register result callbacks that later
 * start upload coroutines on lifecycleScope. collectConversationEvents is the long-running entry
 * point: it starts an effect coroutine and then collects view-model state. Its Nothing return type
 * means it ends only by cancellation or an exception.
 */
package app.conversation2

import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import app.savings.ui.ComposeLambdaDispatcher
import ui.semantics.ConnectedAccountsLambda
import collectors.StateCollector
import app.ui.actions.MultiSuspendAction
import delegate.ConfirmationViewModel
import effects.ViewModelEffectCoroutine
import handlers.AttachmentIntentLauncher
import handlers.AttachmentIntents
import handlers.AttachmentIntentsImpl
import handlers.UriHandler
import handlers.WebViewUriHandler
import kotlinx.coroutines.launch
import app.braze.SwitchCallback
import permissions.PermissionRequester
import renderer.ConversationScreenRenderer
import settings.MessagingSettings

class ConversationScreenController(
    val conversationScreenRenderer: ConversationScreenRenderer,
    val onBackButtonClicked: (Any?) -> Any?,
    val onDeniedPermissionActionClicked: () -> Unit,
    val onAttachMenuItemClicked: (Any?) -> Any?,
    val uriHandler: UriHandler,
    val webViewUriHandler: WebViewUriHandler,
    val attachmentIntents: AttachmentIntents,
    val lifecycleScope: LifecycleCoroutineScope,
    val conversationScreenViewModel: ConversationScreenViewModel,
    val messagingSettings: MessagingSettings,
    val onCopyTextAction: (Any?) -> Any?,
    val permissionRequester: PermissionRequester,
    val attachmentIntentLauncher: AttachmentIntentLauncher
) {
    /**
     * These callback objects are built once with the controller. The ones given this keep a
     * reference back to it, and the number passed in picks which branch each one runs.
     */
    val onSendButtonClicked = ScreenCallback(this, 0)

    val onFormFocusChanged = ComposeLambdaDispatcher(4)

    val onFormDisplayed = ComposeLambdaDispatcher(5)

    val onTyping = ConnectedAccountsLambda(15)

    val onLoadMoreMessages = ComposeLambdaDispatcher(1)

    val onSeeLatestViewClicked = ConnectedAccountsLambda(14)

    val onRetryLoadMoreClicked = ComposeLambdaDispatcher(2)

    val onUriClicked = ConversationLambda(this, 0)

    val onWebViewUriClicked = ConversationLambda(this, 1)

    val onFailedMessageClicked = ScreenActionCallback(this, 0)

    val onFormCompleted = ComposeLambdaDispatcher(3)

    val onMessageComposerTextChanged = ScreenActionCallback(this, 1)

    val onCarouselAction = ConversationLambda(this, 6)

    val onSendPostbackMessage = ScreenCallback(this, 1)

    val onReplyActionSelected = ScreenActionCallback(this, 2)

    val onFileMessageClicked = ConversationLambda(this, 7)

    fun launchCamera() {
        // The cast requires attachmentIntents to be AttachmentIntentsImpl; any other
        // implementation throws ClassCastException before the camera is considered.
        attachmentIntents as AttachmentIntentsImpl
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val onPhotoCaptured = ConversationLambda(this, 4)
        val launcher = attachmentIntentLauncher
        val launchCamera = SwitchCallback(23, launcher, onPhotoCaptured)
        // The camera callback runs only when some activity resolves the IMAGE_CAPTURE intent;
        // otherwise the method returns without launching anything.
        if (intent.resolveActivity(launcher.context.packageManager) != null) {
            launchCamera.invoke()
            return
        }
        // no activity can handle the intent
        intent.action
    }

    fun openGallery() {
        val intent = (attachmentIntents as AttachmentIntentsImpl).galleryIntent()
        val onFilesSelected = ConversationLambda(this, 5)
        val launcher = attachmentIntentLauncher
        // The gallery is launched only when an activity resolves the intent. Right after the
        // launch, kind 5 of ConversationLambda is stored as the launcher's galleryCallback for
        // this selection.
        if (intent.resolveActivity(launcher.context.packageManager) != null) {
            launcher.galleryLauncher.launch(intent)
            launcher.galleryCallback = onFilesSelected
            return
        }
        // no activity can handle the intent
        intent.action
    }

    fun sendFileMessage(uri: String, source: ConfirmationViewModel, callback: () -> Unit) {
        lifecycleScope.launch(block = MultiSuspendAction(uri, callback, source, null, 5))
    }

    suspend fun collectConversationEvents(conversationScreenViewModel: ConversationScreenViewModel): Nothing {
        // The effect coroutine has to be launched first, because the collect call below suspends
        // for as long as the state is being collected.
        lifecycleScope.launch(block = ViewModelEffectCoroutine(conversationScreenViewModel, this, null, 10))
        conversationScreenViewModel.conversationScreenState.collect(
            StateCollector(1, this, conversationScreenViewModel)
        )
    }
}
