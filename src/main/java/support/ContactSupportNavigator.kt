/*
 * Starts the contact-support coordinator with no animation. It works from any Context. The four
 * short methods are aliases of openContactSupport with showChatOnOpen left false.
 */
package support

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import javax.inject.Inject

/**
 * Opens the contact-support flow (its coordinator shows the contact-support bottom sheet). [caller]
 * names the screen that asked, for the support flow's records.
 */
class ContactSupportNavigator @Inject constructor() {

    fun openContactSupport(context: Context, caller: String, showChatOnOpen: Boolean = false) {
        val intent = Intent(context, ContactSupportCoordinatorActivity::class.java)
        // The second input field is always null here.
        intent.putExtra("input_key", ContactSupportCoordinatorInput(caller, null, showChatOnOpen))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context, such as the
        // application, starts an activity. An Activity context starts it in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * This method and the three below are all the same call, with the chat not shown on open.
     */
    fun showContactSupport(context: Context, caller: String) = openContactSupport(context, caller)

    fun showContactSupportBottomSheet(context: Context, caller: String) = openContactSupport(context, caller)

    fun launchContactSupport(context: Context, caller: String) = openContactSupport(context, caller)

    fun open(context: Context, caller: String) = openContactSupport(context, caller)
}
