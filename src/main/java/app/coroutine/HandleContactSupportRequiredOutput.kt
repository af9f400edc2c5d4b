/*
 * UpdatePhoneAction data class wrapping a ContactSupportRequiredState that may be null.
 */
package app.coroutine

import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredState

data class HandleContactSupportRequiredOutput(val output: ContactSupportRequiredState?) : UpdatePhoneAction
