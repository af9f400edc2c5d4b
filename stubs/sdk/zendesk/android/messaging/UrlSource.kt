// Stand-in for the unserved Zendesk SDK (zendesk.android.messaging): only what the app calls.
package zendesk.android.messaging

/** Where in the conversation a tapped link was shown (a text message, a carousel item, ...). */
enum class UrlSource {
    TEXT,
    CAROUSEL,
    IMAGE,
    FILE,
}
