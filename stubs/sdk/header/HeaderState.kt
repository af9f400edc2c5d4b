// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what ui.semantics.ConnectedAccountsLambda uses.
package header

/** The conversation header's state (kind 22 hands it back unchanged). */
class HeaderState
