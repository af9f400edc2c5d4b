/*
 * Wraps a text label as an entry in the landing list.
 */
package com.alleria.wallet.savings.impl.landing

data class LabelViewObject(
    val label: String
) : LandingMarker {

    override fun toString(): String = "Label(label=$label)"
}
