/*
 * Carries the raw scanned text to the view model as an action.
 */
package com.alleria.scanner.impl.barcodescanner

internal data class HandleBarcodeScan(
    val barcode: String
) : DetailsAction
