// Stand-in for the unserved Zendesk UI SDK: the avatar class R8 named Mr.i_2, with only the member
// this app's code reads (app/withdraw2/NavigationStateLambda kind 2).
package Mr

/** An avatar of the conversation screen; [b] is its image state. */
class i_2(val b: Any?)
