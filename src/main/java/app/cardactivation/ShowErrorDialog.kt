/*
 * Contract event with dialog content and an optional barcode scanner input.
 */
package app.cardactivation

import app.messaging.DialogContent
import com.alleria.scanner.api.BarcodeScannerInput

internal data class ShowErrorDialog(
  val dialogContent: DialogContent,
  val barcodeScannerInput: BarcodeScannerInput?,
) : CardActivationContract
