package contactsupport

import android.content.Context
import javax.inject.Inject

/**
 * The wallet side's handle on the contact-support flow; it opens the same flow as
 * [support.ContactSupportNavigator]. [start]'s caller names the screen that asked.
 */
class ContactSupportNavigator @Inject constructor() {

    private val navigator = support.ContactSupportNavigator()

    fun start(context: Context, caller: String) = navigator.openContactSupport(context, caller)

    fun openContactSupport(context: Context, caller: String, showChatOnOpen: Boolean = false) =
        navigator.openContactSupport(context, caller, showChatOnOpen)
}
