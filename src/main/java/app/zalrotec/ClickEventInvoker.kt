package app.zalrotec

/**
 * A click handler of the merged lambdas (app.map.ContentLambda kinds 15 and 16): sends the ATM
 * locator action of its [kind] to [onAction].
 */
class ClickEventInvoker(
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onAction(
            when (kind) {
                // The info icon of the header's action slot.
                4 -> ZalroTecAction.AtmLimitsClicked
                // The header's back button (kind 22) and any other kind.
                else -> ZalroTecAction.CloseClicked
            }
        )
    }
}
