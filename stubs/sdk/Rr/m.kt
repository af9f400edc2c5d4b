// Stand-in for the unserved Zendesk UI SDK: the form field state R8 named Rr.m, with only the member
// this app's code reads (app/withdraw2/NavigationStateLambda, its last kind).
package Rr

/** A form field's state; [a] is the text typed into it (null before any). */
class m(val a: String?)
