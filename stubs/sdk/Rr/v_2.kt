// Stand-in for the unserved Zendesk UI SDK: the state class R8 named Rr.v_2, with only the member
// this app's code reads (app/withdraw2/NavigationStateLambda kind 27).
package Rr

class v_2(val e: Any?)
