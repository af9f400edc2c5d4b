package app.ui2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionValues
import androidx.transition.TranslationAnimationCreator.TransitionPositionListener
import app.format.AmountFormatter
import app.wallet.connections.AccountIds
import app.wallet.connections.AccountSelectionState
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import java.util.Locale

fun createTranslationAnimation(
  view: View,
  values: TransitionValues,
  viewPosX: Int,
  viewPosY: Int,
  startX: Float,
  startY: Float,
  endX: Float,
  endY: Float,
  interpolator: TimeInterpolator?,
  transition: Transition
): ObjectAnimator? {
  val terminalX = view.translationX
  val terminalY = view.translationY
  var fromX = startX
  var fromY = startY
  // A previously interrupted animation leaves its on-screen position in this tag
  val startPosition = values.view.getTag(2131362529) as IntArray?
  if (startPosition != null) {
    // The tag holds a screen position. Subtracting the view's position and adding its current
    // translation gives the start translation: tag 120, viewPosX 100, translationX 5 gives fromX
    // 25.
    fromX = startPosition[0] - viewPosX + terminalX
    fromY = startPosition[1] - viewPosY + terminalY
  }
  // The view is moved to the start point right away so it does not show at its end position before
  // the animator's first frame.
  view.translationX = fromX
  view.translationY = fromY
  // Returns null when start and end coincide, so there is nothing to animate.
  if (fromX == endX && fromY == endY) {
    return null
  }
  val animator = ObjectAnimator.ofPropertyValuesHolder(
    view,
    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, endX),
    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, endY)
  )
  // One listener is registered on both the transition and the animator, keeping the terminal
  // translations read before the view was moved.
  val listener = TransitionPositionListener(view, values.view, terminalX, terminalY)
  transition.addListener(listener)
  animator.addListener(listener)
  animator.interpolator = interpolator
  return animator
}

fun toBankConnectionAccountViewItem(account: PlaidAccount, cardFromWallet: String?): BankConnectionAccountViewItem {
  val accountStatus = account.plaidAccountStatus
  val availableBalance = account.plaidAccountAvailableBalance
  val plaidAccountId = account.plaidAccountId
  val id = AccountIds.toLongId(plaidAccountId)
  // The subtype is preferred, then the name, else empty; the first letter is capitalised with
  // Locale.US, so "checking" becomes "Checking".
  val name2 = account.plaidAccountSubtype?.replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
  } ?: account.plaidAccountName?.replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
  } ?: ""
  val maskText = account.plaidAccountMask?.let { "••• $it" } ?: ""
  // The current balance is shown only when no available balance exists, and z2 records whether the
  // available one was used.
  val balance = availableBalance ?: account.plaidAccountCurrentBalance
  val t3 = if (balance != null) AmountFormatter.formatAmount(balance) else ""
  val z2 = availableBalance != null
  val v = cardFromWallet != null && cardFromWallet == plaidAccountId
  // Pending verification takes precedence over selection, so a pending account is never SELECTED
  // even when it matches cardFromWallet.
  val direction = if (accountStatus == "pending_automatic_verification") {
    AccountSelectionState.VERIFYING
  } else if (accountStatus == "pending_manual_verification") {
    AccountSelectionState.UNVERIFIED
  } else if (v) {
    AccountSelectionState.SELECTED
  } else {
    AccountSelectionState.UNSELECTED
  }
  // Throws NullPointerException for an account without a connection.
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
