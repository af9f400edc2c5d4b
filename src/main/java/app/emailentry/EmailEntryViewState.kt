/*
 * Immutable inputs for the email entry screen; a null suggestedEmail seeds an empty field.
 */
package app.emailentry

public data class EmailEntryViewState(
    val suggestedEmail: String?,
    val viewHeaderRes: Int,
    val hintRes: Int,
    val showBack: Boolean,
    val showClose: Boolean
)
