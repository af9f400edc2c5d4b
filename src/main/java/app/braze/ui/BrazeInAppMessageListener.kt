/*
 * Holds back Braze in-app messages while InAppMessagingState forbids them. For full-screen, modal
 * and HTML messages, it hides the system bars and lets the window extend past its limits while the
 * view is open. Before the view closes, it shows the bars and clears that flag again.
 */
package app.braze.ui

import android.app.Activity
import android.view.View
import android.view.WindowManager
import app.inappstate.InAppMessagingState
import androidx.core.view.ViewCompat as WindowInsetsHelper
import androidx.core.view.WindowInsetsControllerCompat
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

class BrazeInAppMessageListener : IInAppMessageManagerListener {

    /**
     * The shared flag is read on every call, so the answer follows its value at that moment.
     */
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // Messages are held back while in-app messaging is not allowed.
        return if (InAppMessagingState.isAnyInAppMessagingAllowed) {
            InAppMessageOperation.DISPLAY_NOW
        } else {
            InAppMessageOperation.DISPLAY_LATER
        }
    }

    /**
     * Runs for every message type, not only the four the open hook changes; nothing happens when
     * the view's context is not an Activity.
     */
    override fun beforeInAppMessageViewClosed(inAppMessageView: View, inAppMessage: IInAppMessage) {
        (inAppMessageView.context as? Activity)?.apply {
            // Bring back the bars hidden while the message was open.
            WindowInsetsHelper.getWindowInsetsController(window.decorView)?.run { show(519) }
            // Undoes the FLAG_LAYOUT_NO_LIMITS set when the view opened.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        super.beforeInAppMessageViewClosed(inAppMessageView, inAppMessage)
    }

    override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        // Any other type falls to the empty else and leaves the window as it is.
        when (inAppMessage.messageType) {
            MessageType.FULL, MessageType.HTML_FULL, MessageType.MODAL, MessageType.HTML -> {
                (inAppMessageView.context as? Activity)?.apply {
                    // Hide the bars and lay out into the cutout area while the message is open.
                    val controller = WindowInsetsHelper.getWindowInsetsController(window.decorView)
                    // The behavior is set before hide, so an edge swipe can bring the bars back
                    // for a while during the message.
                    controller?.run { systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE }
                    controller?.run { hide(519) }
                    window.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    // Passing the same value as both flag and mask turns this flag on without
                    // touching other window flags.
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                }
            }
            else -> {
            }
        }
        super.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
    }
}
