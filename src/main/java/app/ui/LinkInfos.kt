/*
 * Holds a link URL together with the start and end offsets it covers.
 */
package app.ui

internal data class LinkInfos(val url: String, val start: Int, val end: Int)
