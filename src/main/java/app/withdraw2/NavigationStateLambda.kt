/*
 * Runs one of many small callbacks from a single class: each instance holds one captured object
 * and a kind, and invoke casts both the captured object and its argument to the types that kind
 * expects. Navigation kinds fill in a DestinationState, ScreenState or BottomSheetHolder in place
 * and return Unit, state kinds return a coordinator state holder copy with one field replaced, and
 * serialization kinds build descriptors or element labels. The captured and argument types must
 * match the kind, or the cast throws ClassCastException.
 */
package app.withdraw2

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor as V_2
import No.h0_2

import Sq.E0_2

import android.net.Uri
import android.text.Editable

import androidx.lifecycle.viewModelScope

import app.zalrotec.LocationPermissionResult
import app.zalrotec.LocatorEffect
import app.zalrotec.coordinator.LocatorEffectWrapper
import app.banner.BannerState
import app.valsavex.navigation.NavigateToValsaVexPinEntryBottomSheet
import app.util.toWholeAmount
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.DestinationState
import app.navigation.fragments.ScreenState
import app.rewards.NavigateToRewardsBlocker
import app.rewards.NavigateToRewardsDetails
import app.rewards.NavigateToRewardsHistory
import app.rewards.NavigateToRewardsList
import app.rewards.NavigateToRewardsMap
import app.wallet.atmlimits.AtmLimitsFinishEffect

import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.atm.impl.limits.AtmLimitsOutput
import com.alleria.wallet.atm.impl.limits.coordinator.AtmLimitsCoordinatorActivity
import com.alleria.wallet.atm.impl.locator.`AtmClusterItem$SelectedAtm`
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsFragment
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsInput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment

import kotlinx.coroutines.launch

import zendesk.ui.android.conversation.composer.MessageComposerView

// Shared body for several single-argument lambdas; [kind] selects which one runs
class NavigationStateLambda(
  val captured: Any?,
  val kind: Int
) : (Any?) -> Any? {
  /**
   * The return type is Any? because kinds differ: Unit after in-place setup, a new holder for
   * state updates, a String for element labels.
   */
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      // Sets up a push navigation to the bank connections fragment with the effect's connections,
      // writing all three fields on the passed holder itself.
      0 -> {
        val effect = captured as NavigateToBankConnections
        val destination = value as DestinationState
        destination.clazz = BankConnectionsFragment::class.java
        destination.input = BankConnectionsInput(effect.connections)
        destination.config = AnimationType.Push
        Unit
      }
      // Keeps the Plaid account chosen on the bank connections screen by copying it into the
      // withdraw coordinator state.
      1 -> {
        val output = captured as BankConnectionsOutput.Continue
        val holder = value as WithdrawCoordinatorStateHolder
        holder.copy(selectedPlaidAccount = output.selectedPlaidAccount)
      }
      2 -> {
        val avatar = captured as Mr.i_2
        val rendering = value as Kr.a_2
        val builder = A3.h_2(23)
        builder.b = rendering.a
        builder.b = avatar.b
        Kr.a_2(builder)
      }
      3 -> {
        val serializer = captured as Jo.a_2
        val builder = value as ClassSerialDescriptorBuilder
        builder.annotations = serializer.c
        Unit
      }
      // Labels one element as name, colon, serial name; for example, index 0 of a descriptor whose
      // first element is id of type Int gives "id: kotlin.Int".
      4 -> {
        val descriptor = captured as V_2
        val index = value as Int
        descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
      }
      // Declares the three elements in the fixed order first, second, third, using the descriptors
      // of the captured serializer's a, b and c; that order fixes element indices 0, 1 and 2, so
      // changing it shifts every index.
      5 -> {
        val serializer = captured as h0_2<*, *, *>
        val builder = value as ClassSerialDescriptorBuilder
        builder.element("first", serializer.a.descriptor)
        builder.element("second", serializer.b.descriptor)
        builder.element("third", serializer.c.descriptor)
        Unit
      }
      // Calls a(true) on the view only for non-blank text, then always passes the trimmed text to
      // e.d; typing "  hi " sends "hi".
      6 -> {
        val view = captured as MessageComposerView
        val editable = value as Editable?
        if (editable != null && !editable.isBlank()) {
          view.a(true)
        }
        view.e.d.invoke(editable.toString().trim())
        Unit
      }
      // Passes the URI and the screen state to the SSO web view fragment's navigation setup and
      // returns its result.
      7 -> SsoWebViewFragment.configureUriNavigation(captured as Uri, value as ScreenState)
      8 -> {
        val limit = captured as AtmLimit
        val preferences = value as WalletPreferences
        // Saves the limit's whole-dollar amount into a copy of the preferences (as AtmLimitsViewModel does).
        preferences.copy(lastAtmDailyWithdrawalLimit = limit.valueAmount.toWholeAmount())
      }
      9 -> MoveSpeedFragment.onBannerStateChanged(captured as MoveSpeedFragment, value as BannerState)
      // Hands the offer detail input and the destination to the GalveMex coordinator fragment.
      10 -> GalveMexCoordinatorFragment.configureOfferDetailNavigation(
        captured as GalveMexOfferDetailInput,
        value as DestinationState
      )
      // Wraps the finish output as an ATM limits effect and launches it on the view model's scope
      // and dispatcher; the launch returns at once, so handleAction runs later and is cancelled if
      // that scope is cleared first.
      11 -> {
        val activity = captured as AtmLimitsCoordinatorActivity
        val finish = value as AtmLimitsOutput.Finish
        val viewModel = activity.viewModel
        val action = AtmLimitsFinishEffect(finish)
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.handleAction(action) }
        Unit
      }
      // Presents the ValsaVex coordinator activity with the captured input, setting extras to null
      // explicitly rather than keeping whatever the screen state held.
      12 -> {
        val input = captured as ValsaVexCoordinatorInput
        val screen = value as ScreenState
        screen.destination = ValsaVexCoordinatorActivity::class.java
        screen.config = AnimationType.Present
        screen.input = input
        screen.extras = null
        Unit
      }
      // Kinds 13 to 17 each pass one rewards navigation effect and the destination to the matching
      // RewardsCoordinatorFragment setup method.
      13 -> RewardsCoordinatorFragment.configureRewardsHistory(
        captured as NavigateToRewardsHistory,
        value as DestinationState
      )
      14 -> RewardsCoordinatorFragment.configureRewardsBlocker(
        captured as NavigateToRewardsBlocker,
        value as DestinationState
      )
      15 -> RewardsCoordinatorFragment.configureRewardsDetails(
        captured as NavigateToRewardsDetails,
        value as DestinationState
      )
      16 -> RewardsCoordinatorFragment.configureRewardsList(
        captured as NavigateToRewardsList,
        value as DestinationState
      )
      17 -> RewardsCoordinatorFragment.configureRewardsMap(
        captured as NavigateToRewardsMap,
        value as DestinationState
      )
      // Copies the locator state with the permission flag taken from the permission result.
      18 -> {
        val result = captured as LocationPermissionResult
        val holder = value as ZalroTecStateHolder
        holder.copy(hasLocationPermission = result.granted)
      }
      // Records the selected ATM in a copy of the locator state.
      19 -> {
        val atm = captured as `AtmClusterItem$SelectedAtm`
        val holder = value as ZalroTecStateHolder
        holder.copy(selectedAtm = atm)
      }
      // A new pin entry bottom sheet fragment is created on every call, so no sheet instance is
      // reused; its input comes from the effect.
      20 -> {
        val effect = captured as NavigateToValsaVexPinEntryBottomSheet
        val sheetHolder = value as BottomSheetHolder
        sheetHolder.dialogFragment = ValsaVexPinEntryBottomSheetFragment()
        sheetHolder.input = effect.input
        Unit
      }
      // Kinds 21 to 23 all store the session token of a landing output, whichever of the three
      // outputs produced it.
      21 -> {
        val clicked = captured as ValsaVexLandingOutput.TransferToWalletClicked
        val holder = value as ValsaVexCoordinatorStateHolder
        holder.copy(sessionToken = clicked.sessionToken)
      }
      22 -> {
        val clicked = captured as ValsaVexLandingOutput.CheckBalanceClicked
        val holder = value as ValsaVexCoordinatorStateHolder
        holder.copy(sessionToken = clicked.sessionToken)
      }
      23 -> {
        val clicked = captured as ValsaVexLandingOutput.FinishTransferClicked
        val holder = value as ValsaVexCoordinatorStateHolder
        holder.copy(sessionToken = clicked.sessionToken)
      }
      // Stores the transfer request data from the confirmation output in the ValsaVex state.
      24 -> {
        val output = captured as ValsaVexTransferConfirmationOutput.Continue
        val holder = value as ValsaVexCoordinatorStateHolder
        holder.copy(ebtTransferRequestData = output.ebtTransferRequestData)
      }
      25 -> GalveMexHowItWorksFragment.onUrlClicked(
        captured as GalveMexHowItWorksFragment,
        value as String
      )
      // Uses the same launch pattern as kind 11: the locator effect is wrapped and handled
      // asynchronously on the ZalroTec view model's scope and dispatcher.
      26 -> {
        val activity = captured as ZalroTecCoordinatorActivity
        val effect = value as LocatorEffect
        val viewModel = activity.viewModel
        val action = LocatorEffectWrapper(effect)
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.handleAction(action) }
        Unit
      }
      27 -> (captured as Rr.v_2).e
      28 -> {
        val store = captured as E0_2
        store.i(Sq.n_2(value as Boolean))
        Unit
      }
      else -> {
        // Any kind not listed above, including negative values, ends here; a null text from the
        // state is passed on as an empty string.
        val target = captured as qq.G_2
        val state = value as Rr.m
        val text = state.a
        qq.G_2.c(target, null, text ?: "", 15)
      }
    }
  }
}
