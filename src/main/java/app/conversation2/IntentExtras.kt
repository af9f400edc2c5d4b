package app.conversation2

import android.content.Intent
import handlers.IntentExtra

// Extras carried by the intent that opens the image viewer.

var Intent.uri: String? by IntentExtra("INTENT_URI", 1)

/**
 * These keys must match between the code that writes the viewer intent and the code that reads it.
 */
var Intent.privateAttachmentFlag: Boolean by IntentExtra("INTENT_PRIVATE_ATTACHMENT_FLAG", 0)

var Intent.credentials: String? by IntentExtra("INTENT_CREDENTIALS", 1)
