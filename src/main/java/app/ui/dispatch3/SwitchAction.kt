package app.ui.dispatch3

import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.o0_2
import com.braze.managers.s0_2
import com.braze.managers.y_2
import composables.ComposableHolder
import composition.Composition
import app.coordinator.ViewState
import events.LogEvent
import fragments.FragmentNavigation
import http2.Connection
import http2.ErrorCode
import http2.Settings
import http2.Stream
import java.io.IOException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import loading.LoadedState
import com.google.maps.android.compose.CameraPositionState as MapCameraState
import navigation.NavEntry
import navigation.NavState
import app.map2.HandleMapFullScreenClick
import app.map2.HandleOfferItemClick
import app.passcode.biometrics.ShowErrorDialogAndNavigateToPasscodeEntry
import platform.LogPlatform
import app.navigation.fragments.ViewEffectHandler
import app.biometrics.UiTaskRunnable
import scrolling.MessageScrollListener
import sections.SectionItem
import state.CounterState
import androidx.compose.runtime.MutableState
import storeoffers.HandleInStoreOfferClick
import tasks.TaskQueues
import tour.StatementsTourState
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/** Runs one of several small actions, chosen by [kind], on [target] and [value]. */
class SwitchAction(
  val kind: Int,
  target: Any?,
  value: Any?
) : () -> Any? {
  /**
   * Each kind casts target and value to its own types, so a kind paired with the wrong objects
   * fails with ClassCastException when invoked.
   */
  val target: Any?
  val value: Any?
  init { this.target = target; this.value = value }

  /**
   * The callback becomes target; kinds that invoke a callback cast target back to (Any?) -> Unit.
   */
  constructor(kind: Int, callback: (Any?) -> Any?, value: Any?) : this(kind, callback as Any?, value)

  /**
   * Builds kind 12, with navState as target and fragment as value.
   */
  constructor(entry: NavEntry, navState: NavState, navigation: FragmentNavigation, fragment: Fragment) : this(12, navState, fragment)

  /**
   * Builds kind 2, with navState as target and entry as value.
   */
  constructor(navState: NavState, entry: NavEntry, flag: Boolean) : this(2, navState, entry)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Kinds 13 and 17 to 22 return their call's result; all others return Unit. Any kind not
    // listed, including negative ones, runs the last branch.
    when (kind) {
      0 -> { val callback = target as ((Any?) -> Unit); val viewState = value as GalveMexOfferDetailViewState; callback.invoke(viewState.url) }
      1 -> { val event = value as LogEvent; val callback = target as ((Any?) -> Unit); if (event.state is LoadedState) { callback.invoke(event.payload) } }
      // The lock is held while the back stack is read and replaced, so no other update lands in
      // between. If entry is absent, every entry is kept; if it is first, the stack becomes empty.
      2 -> { val navState = target as NavState; val entry = value as NavEntry; synchronized(navState.lock) {
        val backStack = navState.backStack; val entries = backStack.value as Iterable<*>
        val list = ArrayList<Any?>()
        // Keep the entries that come before the given one
        for (item in entries) { if ((item as NavEntry) == entry) { break }; list.add(item) }
        backStack.updateState(null, list)
      } }
      3 -> { val activity = target as PasscodeBiometricsCoordinatorActivity; val event = value as ShowErrorDialogAndNavigateToPasscodeEntry; activity.verifyPasscode(event.passcodeEntryInput) }
      4 -> { val offer = value as OnlineOffer; val callback = target as ((Any?) -> Unit); callback.invoke(HandleOfferItemClick(offer)) }
      5 -> { val offer = value as ExclusiveOffer; val callback = target as ((Any?) -> Unit); callback.invoke(HandleOfferItemClick(offer)) }
      6 -> { val cameraState = value as MapCameraState; val callback = target as ((Any?) -> Unit); callback.invoke(HandleMapFullScreenClick(cameraState.position)) }
      // Nothing happens when the holder already shows newState. The state of newState is set even
      // when holder is null.
      7 -> { val holder = target as ComposableHolder?; val newState = value as ViewState?; if (holder?.composition != newState) {
        val composition = newState as? Composition
        composition?.state = 2
        // The old composition's listeners and both layers are cleared before the swap, so it keeps
        // no callbacks or content.
        if (holder != null && newState != null) {
          val current = holder.composition as Composition
          current.primaryListener = null
          current.secondaryListener = null
          holder.frontLayer.clear()
          holder.backLayer.clear()
          val innerHolder = (holder.composition as Composition).holder
          val backLayer = innerHolder.backLayer
          backLayer.content = null
          backLayer.bounds = null
          backLayer.cache = null
          val frontLayer = innerHolder.frontLayer
          frontLayer.content = null
          frontLayer.bounds = null
          frontLayer.cache = null
          // The listeners are copied onto the new composition only after attach().
          holder.composition = newState
          (newState as Composition).attach()
          (holder.composition as Composition).primaryListener = holder.primaryListener
          (holder.composition as Composition).secondaryListener = holder.secondaryListener
          holder.refresh()
        }
      } }
      8 -> { val offer = value as InStoreOffer; val callback = target as ((Any?) -> Unit); callback.invoke(HandleInStoreOfferClick(offer)) }
      // A listener failure is logged and the stream is closed with PROTOCOL_ERROR. An error from
      // that close is dropped.
      9 -> { val connection = target as Connection; val stream = value as Stream; try { connection.listener.onStream(stream) } catch (e: IOException) { LogPlatform.current.log("Http2Connection.Listener failure for " + connection.connectionName, 4, e)
        try { stream.close(ErrorCode.PROTOCOL_ERROR, e) } catch (ignored: IOException) {}
      } }
      10 -> { val handler = target as ViewEffectHandler; val settings = value as Settings
        val newPeerSettings = Ref.ObjectRef<Settings>()
        val connection = handler.connection as Connection
        var delta = 0L
        var streamsToNotify: Array<Stream>? = null

        // The writer lock is taken before the connection lock. Nesting them in the opposite order
        // anywhere else could deadlock.
        synchronized(connection.writer) {
          synchronized(connection) {
            val previousPeerSettings = connection.peerSettings
            val merged = Settings()
            merged.merge(previousPeerSettings)
            merged.merge(settings)
            newPeerSettings.element = merged
            // Change of the initial window size, applied to every open stream below
            delta = merged.initialWindowSize().toLong() - previousPeerSettings.initialWindowSize()
            if (delta != 0L && !connection.streams.isEmpty()) {
              // The streams are copied while the lock is held, so the loop below runs over a fixed
              // array without the connection lock.
              streamsToNotify = connection.streams.values.toTypedArray()
            }

            connection.peerSettings = newPeerSettings.element
            // The listener is told through kind 11 on the connection's queue, not called while
            // these locks are held.
            TaskQueues.execute(connection.queue, connection.connectionName + " onSettings", 0L, SwitchAction(11, connection, newPeerSettings), 6)
          }
          try {
            connection.writer.applySettings(newPeerSettings.element)
          } catch (e: IOException) {
            // A failed write closes the whole connection.
            connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
          }
        }

        val toNotify = streamsToNotify
        if (toNotify != null) {
          for (stream in toNotify) {
            // A negative delta shrinks the window. Waiting writers are woken only when it grows.
            synchronized(stream) { stream.writeBytesMaximum += delta; if (delta > 0L) { (stream as java.lang.Object).notifyAll() } }
          }
        }
      }
      11 -> { val connection = target as Connection; val settingsRef = value as Ref.ObjectRef<Settings>; connection.listener.onSettings(connection, settingsRef.element) }
      // Every pending transition is marked complete, not only those tied to this fragment.
      12 -> { val navState = target as NavState; val fragment = value as Fragment; for (entry in navState.transitions.flow.value as Iterable<NavEntry>) {
        if (FragmentNavigation.isVerboseLogging()) {
          Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared")
        }
        navState.markTransitionComplete(entry)
      } }
      13 -> return com.braze.events.b_2.a(target as Class<*>, value as Set<*>)
      14 -> { val messageLog = target as MessageLogView; val messages = value as List<*>; val manager = messageLog.v
        val lastPosition = messages.size - 1
        val context = messageLog.q.context
        val scroller = MessageScrollListener(context, 2)
        scroller.targetPosition = lastPosition
        // With no layout manager, no scroll starts, but messageLog.u.k() still runs.
        manager?.F0(scroller)
        messageLog.u.k() }
      15 -> { val recyclerView = target as RecyclerView; val messageLog = value as MessageLogView; val adapter = recyclerView.adapter
        // Nothing happens without an adapter or with a layout manager that is not a
        // LinearLayoutManager.
        if (adapter != null) {
          val lastPosition = adapter.itemCount - 1
          val layoutManager = recyclerView.layoutManager

          val manager = layoutManager as? LinearLayoutManager
          if (manager != null) {
            manager.u0(lastPosition)
            // The same position is handled again once the posted task runs on the view's queue.
            messageLog.post(UiTaskRunnable(manager, lastPosition, messageLog, 1))
          }
        } }
      16 -> { val cell = value as LocationCell; val callback = target as ((Any?) -> Unit); callback.invoke(cell.item) }
      17 -> return DefaultBrazeImageLoader.d(target as Map.Entry<*, *>, value as Uri)
      18 -> return DefaultBrazeImageLoader.b(target as String, value as DefaultBrazeImageLoader)
      19 -> return com.braze.managers.h_2.a(target as com.braze.managers.h_2, value as List<*>)
      20 -> return com.braze.managers.i_2.a(target as com.braze.managers.i_2, value as String)
      21 -> return s0_2.a(target as com.braze.events.internal.t_2, value as o0_2)
      22 -> return y_2.a(target as String, value as y_2)
      23 -> { val connection = value as PlaidConnection?; val callback = target as ((Any?) -> Unit)
        if (connection != null) { callback.invoke(HandleConnectionClick(connection)) } }
      24 -> { val callback = target as ((Any?) -> Unit); val viewItem = value as BankConnectionSettingsViewItem
        val connection = viewItem.connection
        // The connection's own message is used when it or any of its accounts is flagged
        val message: String = if (connection.isFlagged() || connection.accounts.any { it.isFlagged() }) {
          // A flagged connection without a message yields an empty string.
          connection.flagMessage() ?: ""
        } else {
          viewItem.message ?: ""
        }

        callback.invoke(HandleDisconnectWalletBankAccountClick(message, viewItem.id)) }
      25 -> { val callback = target as ((Any?) -> Unit); val item = value as SectionItem
        // Ordinals do not map in order, so reordering the enum changes which section is sent.
        // Ordinals above 8 throw.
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
        callback.invoke(arg) }
      26 -> { val callback = target as ((Any?) -> Unit); val sheetState = value as AccountTypeSheetState; callback.invoke(HandleAccountTypeSheetUpgradeClick(sheetState)) }
      27 -> { val callback = target as ((Any?) -> Unit); callback.invoke(value as Location) }
      28 -> { val callback = target as ((Any?) -> Unit); val viewState = value as CreateStatementViewState; callback.invoke(HandlePrimaryButtonClick(viewState.isBusiness)) }
      else -> { val tourState = target as MutableState<*>; val counter = value as CounterState
        (tourState.value as StatementsTourState<*>).advance()
        // Each call advances the tour one step and lowers the count by one.
        counter.setCount(counter.count() - 1) }
    }
    return Unit
  }
}
