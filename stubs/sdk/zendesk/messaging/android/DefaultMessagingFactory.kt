// Stand-in for the unserved Zendesk SDK (zendesk.messaging.android): only what the app calls.
package zendesk.messaging.android

import zendesk.android.messaging.MessagingFactory

/** The SDK's own conversation screens as the messaging of a Zendesk instance. */
class DefaultMessagingFactory : MessagingFactory
