/*
 * Turns an integer kind and two untyped slots into a no-argument function, so many small UI
 * reactions can share one class. Each call casts target and value to the types that kind expects.
 * Most kinds then pass value, or an event built from it, to target as a callback. The else branch
 * instead treats target as a holder of tour state and value as a counter, and changes both.
 * Nothing is kept beyond the two slots, so an instance can be invoked repeatedly and each call
 * repeats its casts.
 */
package app.ui.dispatch3

import app.location2.LocationCell
import com.alleria.account.connectedaccounts.impl.connectedaccounts.HandleConnectionClick
import com.alleria.account.connectedaccounts.impl.connectedaccounts.HandleDisconnectWalletBankAccountClick
import com.alleria.account.core.impl.main.AccountSectionEight
import com.alleria.account.core.impl.main.AccountSectionFive
import com.alleria.account.core.impl.main.AccountSectionFour
import com.alleria.account.core.impl.main.AccountSectionOne
import com.alleria.account.core.impl.main.AccountSectionSeven
import com.alleria.account.core.impl.main.AccountSectionSix
import com.alleria.account.core.impl.main.AccountSectionThree
import com.alleria.account.core.impl.main.AccountSectionTwo
import com.alleria.account.core.impl.main.AccountSectionZero
import com.alleria.account.core.impl.main.AccountMainArguments as AccountTypeSheetState
import com.alleria.account.core.impl.main.HandleAccountTypeSheetUpgradeClick
import com.alleria.account.statements.impl.create.CreateStatementViewState
import com.alleria.account.statements.impl.create.HandlePrimaryButtonClick
import com.alleria.models.api.location.Location
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem
import events.LogEvent
import kotlin.NoWhenBranchMatchedException
import loading.LoadedState
import com.google.maps.android.compose.CameraPositionState as MapCameraState
import app.map2.HandleMapFullScreenClick
import app.map2.HandleOfferItemClick
import app.passcode.biometrics.ShowErrorDialogAndNavigateToPasscodeEntry
import sections.SectionItem
import state.CounterState
import androidx.compose.runtime.MutableState
import storeoffers.HandleInStoreOfferClick
import tour.StatementsTourState

/** Runs one of several small actions, chosen by [kind], on [target] and [value]. */
class SwitchAction(
  val kind: Int,
  target: Any?,
  value: Any?
) : () -> Any? {
  /**
   * The type depends on kind: a one-argument callback for most kinds, an activity for kind 3, and
   * a MutableState for the else branch.
   */
  val target: Any?
  val value: Any?
  init { this.target = target; this.value = value }

  /**
   * Works like the primary constructor; only the declared type of target differs, so a lambda can
   * be passed in directly.
   */
  constructor(kind: Int, callback: (Any?) -> Any?, value: Any?) : this(kind = kind, target = callback, value = value)

  /**
   * Function types are erased at runtime, so casting target to (Any?) -> Unit checks only that it
   * is a one-argument function; a lambda expecting another parameter type fails when it is called,
   * not at the cast.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Every kind returns Unit. Any kind not
    // listed, including negative ones, runs the last branch.
    when (kind) {
      // The callback receives only the url string, not the whole view state.
      0 -> { val callback = target as ((Any?) -> Unit); val viewState = value as GalveMexOfferDetailViewState; callback.invoke(viewState.url) }
      // Events in any state other than LoadedState are dropped without calling back.
      1 -> { val event = value as LogEvent; val callback = target as ((Any?) -> Unit); if (event.state is LoadedState) { callback.invoke(event.payload) } }
      // Kinds 2 and 12 (Navigation's FragmentNavigator back-stack and transition lambdas), 7 (a
      // library's composition holder swap), 9-11 (OkHttp's Http2Connection listener and settings
      // lambdas), 13 and 17-22 (Braze SDK internals) and 14-15 (Zendesk's MessageLogView scrolling)
      // were R8-merged lambdas of served libraries, which keep those members internal; the libraries
      // run them themselves and nothing in the app builds this class with those kinds.
      3 -> { val activity = target as PasscodeBiometricsCoordinatorActivity; val event = value as ShowErrorDialogAndNavigateToPasscodeEntry; activity.verifyPasscode(event.passcodeEntryInput) }
      // Kinds 4 and 5 differ only in the offer type that value is cast to before it is wrapped.
      4 -> { val offer = value as OnlineOffer; val callback = target as ((Any?) -> Unit); callback.invoke(HandleOfferItemClick(offer)) }
      5 -> { val offer = value as ExclusiveOffer; val callback = target as ((Any?) -> Unit); callback.invoke(HandleOfferItemClick(offer)) }
      // Only the camera's position, read at the moment of the call, is forwarded.
      6 -> { val cameraState = value as MapCameraState; val callback = target as ((Any?) -> Unit); callback.invoke(HandleMapFullScreenClick(cameraState.position)) }
      8 -> { val offer = value as InStoreOffer; val callback = target as ((Any?) -> Unit); callback.invoke(HandleInStoreOfferClick(offer)) }
      16 -> { val cell = value as LocationCell; val callback = target as ((Any?) -> Unit); callback.invoke(cell.item) }
      // This cast allows null, so a null connection skips the callback instead of throwing.
      23 -> { val connection = value as PlaidConnection?; val callback = target as ((Any?) -> Unit)
        if (connection != null) { callback.invoke(HandleConnectionClick(connection)) } }
      24 -> { val callback = target as ((Any?) -> Unit); val viewItem = value as BankConnectionSettingsViewItem
        // Example: a connection named Savings gives the message Savings, and a blank name with a
        // null institutionName gives an empty message.
        val connection = viewItem.connection
        // The connection's own name is used when it or any of its accounts carries a name
        val message: String = if (!connection.name.isNullOrBlank() || connection.accounts.any { it.isNamed() }) {
          // A named account under a connection without a name falls back to the institution name.
          connection.name?.takeIf { it.isNotBlank() } ?: viewItem.institutionName ?: ""
        } else {
          viewItem.institutionName ?: ""
        }

        // The message is paired with the view item's id, not the connection's.
        callback.invoke(HandleDisconnectWalletBankAccountClick(message, viewItem.id)) }
      25 -> { val callback = target as ((Any?) -> Unit); val item = value as SectionItem
        // Ordinals map out of numeric order, for example ordinal 1 gives AccountSectionTwo and
        // ordinal 7 gives AccountSectionThree; a tenth enum constant, ordinal 9, would reach the
        // throw.
        val arg: Any = when (item.type.ordinal) {
          0 -> AccountSectionZero
          1 -> AccountSectionTwo
          2 -> AccountSectionOne
          3 -> AccountSectionFour
          4 -> AccountSectionFive
          5 -> AccountSectionSeven
          6 -> AccountSectionSix
          7 -> AccountSectionThree
          8 -> AccountSectionEight
          else -> throw NoWhenBranchMatchedException()
        }
        // The chosen section object itself is passed, without being wrapped in an event.
        callback.invoke(arg) }
      // The sheet state is wrapped unchanged in the upgrade-click event.
      26 -> { val callback = target as ((Any?) -> Unit); val sheetState = value as AccountTypeSheetState; callback.invoke(HandleAccountTypeSheetUpgradeClick(sheetState)) }
      // Value is forwarded as it is; the cast only checks that it is a non-null Location.
      27 -> { val callback = target as ((Any?) -> Unit); callback.invoke(value as Location) }
      // Only the isBusiness flag of the view state reaches the event.
      28 -> { val callback = target as ((Any?) -> Unit); val viewState = value as CreateStatementViewState; callback.invoke(HandlePrimaryButtonClick(viewState.isBusiness)) }
      else -> { val tourState = target as MutableState<*>; val counter = value as CounterState
        (tourState.value as StatementsTourState<*>).advance()
        // This runs after the tour advances, and a count of 3 becomes 2; if the state's value is
        // not a StatementsTourState, the cast throws before either change is made.
        counter.setCount(counter.count() - 1) }
    }
    return Unit
  }
}
