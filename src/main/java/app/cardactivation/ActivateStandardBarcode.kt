/*
 * Action carrying a barcode and a forDeepLink flag for activation.
 */
package app.cardactivation

internal data class ActivateStandardBarcode(
  val barcode: String,
  val forDeepLink: Boolean,
) : CardActivationAction
