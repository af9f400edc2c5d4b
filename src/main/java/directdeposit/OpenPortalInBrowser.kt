/*
 * Direct deposit view effect carrying one portal URL string.
 */
package directdeposit

data class OpenPortalInBrowser(
    val portalUrl: String
) : DirectDepositAchCopyViewEffect
