/*
 * Carries the nullable co-brand logo URL and masked account number.
 */
package app.wallet.ui3

public data class WalletToolbarRowViewState(
  public val coBrandLogoUrl: String?,
  public val maskedAccountNumber: String?,
)
