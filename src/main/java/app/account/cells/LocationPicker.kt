/*
 * Cell for the location picker; its employer list is star-projected and untyped.
 */
package app.account.cells

data class LocationPicker(val employerVOs: List<*>) : AccountCell()
