/*
 * Action wrapping barcode scanner output, which may be null.
 */
package app.cardactivation

import com.alleria.scanner.api.BarcodeScannerOutput as ScanOutput

internal data class HandleBarcodeScannerOutput(
  val output: ScanOutput?,
) : CardActivationAction
