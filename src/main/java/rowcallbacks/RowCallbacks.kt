package rowcallbacks

/**
 * The callbacks a chat form's rows get when the form asks nothing of them (FormStateReducer passes
 * kinds 1, 2, 3, 4 and 16): each takes its argument and does nothing.
 */
class RowCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
