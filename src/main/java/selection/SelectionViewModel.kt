package selection

/**
 * A picker's view model as app.dispatch2.SuspendBlock kind 4 drives it: a chosen item or a
 * dismissal goes to the matching handler. No implementation is in the tree.
 */
interface SelectionViewModel {
    suspend fun onItemSelected(item: Any?)
    suspend fun onDismissed()
}

/** What the user does in the picker. */
sealed interface SelectionEvent

data class ItemChosen(val item: Any?) : SelectionEvent

data object SelectionDismissed : SelectionEvent
