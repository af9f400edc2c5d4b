/*
 * Builds the list row for one bank account from a PlaidAccount. It reads the account through the
 * private extension properties below and derives a title, a masked number and a formatted balance.
 * It then picks a selection state, where the verification status outranks a match with the
 * wallet's chosen account.
 */
package app.ui2

import app.format.AmountFormatter
import app.wallet.connections.AccountIds
import app.wallet.connections.AccountSelectionState
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import java.util.Locale

fun toBankConnectionAccountViewItem(account: PlaidAccount, cardFromWallet: String?): BankConnectionAccountViewItem {
  val accountStatus = account.plaidAccountStatus
  val availableBalance = account.plaidAccountAvailableBalance
  val plaidAccountId = account.plaidAccountId
  val id = AccountIds.toLongId(plaidAccountId)
  // Subtype wins over name. For example, subtype "checking" gives "Checking". A null subtype falls
  // back to the name, and if both are null the title is "".
  val name2 = account.plaidAccountSubtype?.replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
  } ?: account.plaidAccountName?.replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
  } ?: ""
  val maskText = account.plaidAccountMask?.let { "••• $it" } ?: ""
  // The available balance is preferred. The current balance is shown only when no available
  // balance is present, and then z2 is false.
  val balance = availableBalance ?: account.plaidAccountCurrentBalance
  val t3 = if (balance != null) AmountFormatter.formatAmount(balance) else ""
  val z2 = availableBalance != null
  val v = cardFromWallet != null && cardFromWallet == plaidAccountId
  // A pending account whose id equals cardFromWallet is still VERIFYING or UNVERIFIED, never
  // SELECTED.
  val direction = if (accountStatus == "pending_automatic_verification") {
    AccountSelectionState.VERIFYING
  } else if (accountStatus == "pending_manual_verification") {
    AccountSelectionState.UNVERIFIED
  } else if (v) {
    AccountSelectionState.SELECTED
  } else {
    AccountSelectionState.UNSELECTED
  }
  // Throws NullPointerException when the account has no connection.
  val connection = account.plaidConnection!!
  return BankConnectionAccountViewItem(
    id,
    plaidAccountId,
    connection,
    name2,
    maskText,
    t3,
    z2,
    account.isEnabled(),
    account.isEnabled(),
    direction,
    null,
  )
}

// PlaidAccount's fields under the names this mapping reads them by.
private val PlaidAccount.plaidAccountStatus: String? get() = verificationStatus
private val PlaidAccount.plaidAccountAvailableBalance: Int? get() = availableBalanceInStandardUnits
private val PlaidAccount.plaidAccountCurrentBalance: Int? get() = currentBalanceInStandardUnits
private val PlaidAccount.plaidAccountId: String get() = id
private val PlaidAccount.plaidAccountSubtype: String? get() = subtype
private val PlaidAccount.plaidAccountName: String? get() = name
private val PlaidAccount.plaidAccountMask: String? get() = mask
private val PlaidAccount.plaidConnection get() = connection

/** Whether the account can take transfers (a depository account): its balance is shown then. */
private fun PlaidAccount.isEnabled(): Boolean = isEligible()
