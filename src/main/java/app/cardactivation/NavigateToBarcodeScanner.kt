/*
 * Contract event to open the barcode scanner with this input.
 */
package app.cardactivation

import com.alleria.scanner.api.BarcodeScannerInput

internal data class NavigateToBarcodeScanner(
  val input: BarcodeScannerInput,
) : CardActivationContract
