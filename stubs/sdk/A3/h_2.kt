// Stand-in for the unserved Zendesk UI SDK: the rendering builder R8 named A3.h_2, with only what
// this app's code uses (app/withdraw2/NavigationStateLambda kind 2).
package A3

/** Builds a Kr.a_2 rendering; [b] is the state it is built with. */
class h_2(val flags: Int) {
    var b: Any? = null
}
