// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): only what the app uses.
package zendesk.messaging.android.internal.conversationscreen.conversationextension

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Zendesk's bottom sheet showing a conversation extension (a web page). The app names it as the
 * owner of velvelor.VelveLorViewModelFactory's saved state.
 */
open class ConversationExtensionBottomSheetFragment : BottomSheetDialogFragment()
