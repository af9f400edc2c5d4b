// Stand-in for the unserved Zendesk SDK: the store R8 named Sq.E0_2, with only what this app's code
// calls (app/withdraw2/NavigationStateLambda kind 28).
package Sq

/** A store that is sent actions; the stand-in keeps the last one. */
class E0_2 {
    var lastAction: n_2? = null
        private set

    /** Dispatches [action] to the store. */
    fun i(action: n_2) {
        lastAction = action
    }
}
