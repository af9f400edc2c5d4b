// Stand-in for the unserved Zendesk UI SDK: the rendering R8 named Kr.a_2, with only what this
// app's code uses (app/withdraw2/NavigationStateLambda kind 2).
package Kr

import A3.h_2

/** A rendering of the avatar view, made from its [builder]; [a] is its state. */
class a_2(builder: h_2) {
    val a: Any? = builder.b
}
