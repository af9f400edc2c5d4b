package app.branch.flow

/** What an input field (app.ui2.InputFields) reports through its one callback. */
sealed interface ComposableLambda

/** The input field's reports: the text changed, the input was submitted, the input was cancelled. */
enum class ComposableLambdas : ComposableLambda {
    ScrollToNextCard,
    OnValueChanged,
    CharsToNumInt,
}
