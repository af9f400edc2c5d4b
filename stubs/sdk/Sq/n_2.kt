// Stand-in for the unserved Zendesk SDK: the store action R8 named Sq.n_2, with only what this app's
// code uses (app/withdraw2/NavigationStateLambda kind 28).
package Sq

/** An action carrying one flag, [a]. */
class n_2(val a: Boolean)
