package choicecallbacks

/**
 * The callback of a choice row that the form asks nothing of (FormStateReducer passes kind 17): it
 * takes its argument and does nothing.
 */
class ChoiceCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
