package app.rewards

/**
 * An input the rewards coordinator view model acts on: a start-up step, a deep link or a child
 * screen's output.
 */
interface RewardsOutput {
    /** Matches no handled input, so it is only logged. */
    data object Unexpected : RewardsOutput
}
