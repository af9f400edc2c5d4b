package header

/** The colours of a messaging screen's header bar (null: the theme's). */
data class ConversationHeaderState(
    val toolbarColor: Int? = null,
    val statusBarColor: Int? = null,
)

/**
 * What a messaging screen's header shows ([state]) and what its back button calls. A renderer
 * changes it through [toBuilder].
 */
class ConversationHeaderRendering(
    val state: ConversationHeaderState = ConversationHeaderState(),
    val onBackButtonClicked: () -> Unit = {},
) {
    fun toBuilder(): Builder = Builder(this)

    /** Builds a changed copy of a rendering. */
    class Builder(rendering: ConversationHeaderRendering) {
        private var state = rendering.state
        private var onBackButtonClicked = rendering.onBackButtonClicked

        fun state(update: (ConversationHeaderState) -> ConversationHeaderState): Builder = apply {
            state = update(state)
        }

        fun onBackButtonClicked(onClicked: () -> Unit): Builder = apply {
            onBackButtonClicked = onClicked
        }

        fun build(): ConversationHeaderRendering = ConversationHeaderRendering(state, onBackButtonClicked)
    }
}
