// Stand-in for the unserved Zendesk SDK (zendesk.ui.android): only what the app calls.
package zendesk.ui.android.conversation.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One field shown in a conversation form: its position in the form and the value typed into it. */
@Parcelize
data class DisplayedField(val index: Int, val value: String?) : Parcelable
