/*
 * Support event whose only payload is the input for the contact-support bottom sheet.
 */
package app.support.contact

import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput

data class NavigateToContactSupportBottomSheet(
    val input: ContactSupportBottomSheetInput
) : SupportEvent
