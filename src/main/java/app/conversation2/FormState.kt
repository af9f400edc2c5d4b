package app.conversation2

/**
 * The conversation the chat screen is set up for: the form (proactive message) it opens with, if
 * any, and the position of the message page to load.
 */
class FormState {
    var formId: String? = null
    var selectedIndex: Int? = null
}
