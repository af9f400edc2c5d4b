/*
 * Deep-link input: tab sub-action, plus pop-back flag checked first.
 */
package app.account.main

import com.alleria.eventhandler.api.models.StickyEvent

data class HandleDeepLink(
    val subAction: StickyEvent.ChangeTab.SubAction?,
    val shouldPopBackStack: Boolean
) : ErrorAction
