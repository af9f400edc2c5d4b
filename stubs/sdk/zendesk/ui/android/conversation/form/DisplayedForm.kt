// Stand-in for the unserved Zendesk SDK (zendesk.ui.android): only what the app calls.
package zendesk.ui.android.conversation.form

/** The values typed into one conversation form, by field position. */
data class DisplayedForm(val formId: String, val fields: Map<Int, DisplayedField>)
