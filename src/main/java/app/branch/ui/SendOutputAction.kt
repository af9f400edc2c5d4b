/*
 * ShareEvent wrapping one ShareEffect; toString labels it SendOutput.
 */
package app.branch.ui

data class SendOutputAction(
    val output: ShareEffect
) : ShareEvent {

    override fun toString(): String {
        return "SendOutput(output=$output)"
    }
}
