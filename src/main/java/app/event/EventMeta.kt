/*
 * Immutable data class holding one string, with generated equality and copy.
 */
package app.event

data class EventMeta(val fake: String = "")
