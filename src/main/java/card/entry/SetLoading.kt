package card.entry

/**
 * The card number field's loading request (CardEntryScreen sends true when the number is complete and
 * false once the field has seen the flag): the view model writes it into the view state's isLoading.
 */
data class SetLoading(val isLoading: Boolean) : CardEntryAction
