package app.bank.connections

import app.wallet.atmlimits.DismissAction

/**
 * A click handler of the merged lambdas (app.map.ContentLambda): sends the action of its [kind]
 * to [onAction] and returns Unit.
 */
class ConnectionsLambda(
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val action: Any = when (kind) {
            // The text button of ContentLambda kind 2.
            1 -> BankConnectionsAction.AddAccount
            // The outlined "Continue" button of ContentLambda kind 3.
            4 -> BankConnectionsAction.Continue
            // The ATM limits screen's top bar (ContentLambda kind 8, built by GaldaVoScreens).
            23 -> DismissAction
            // The back and close buttons of ContentLambda kinds 5 and 6 (8, 9, 15).
            else -> BankConnectionsAction.Back
        }
        onAction(action)
    }
}
