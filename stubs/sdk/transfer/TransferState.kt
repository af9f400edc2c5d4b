// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package transfer

/** Kind 27's argument, handed back unchanged. */
class TransferState
