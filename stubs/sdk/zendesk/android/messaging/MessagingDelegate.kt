// Stand-in for the unserved Zendesk SDK (zendesk.android.messaging): only what the app calls.
package zendesk.android.messaging

/**
 * Handler the conversation asks when a link in it is tapped. Returning true lets the SDK open the
 * link itself; false means the app has handled it.
 */
abstract class MessagingDelegate {
    open fun shouldHandleUrl(url: String, urlSource: UrlSource): Boolean = true
}
