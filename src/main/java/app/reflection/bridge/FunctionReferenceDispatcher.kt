/*
 * Routes one argument to one of many bound receivers, chosen by an integer id fixed at
 * construction, so that a single function-reference class can stand for many screen callbacks.
 * Each call to invoke casts the stored receiver and the argument to the types its id expects. It
 * then takes one of three paths: it calls the receiver's action handler directly, it returns the
 * result of a transforming call or constructor, or it launches a coroutine in the view model's
 * scope on that view model's dispatcher. One id instead handles a focus change, and when focus is
 * lost it launches a coroutine for each tracked key press.
 */
package app.reflection.bridge

import androidx.lifecycle.viewModelScope
import app.account.main.EwaConfirmationAction
import app.confirmation.EwaConfirmationViewModel
import app.confirmation.PasscodeSettingsAction
import app.passcode2.PasscodeSettingsViewModel
import app.connectedaccounts.PhoneNumberEntryAction
import app.connectedaccounts.PhoneNumberEntryViewModel
import app.coroutines.ViewModelActionBlock
import app.coroutines.actions.ActionLaunchBlock
import app.coroutines.jobs.ActionJobBlock
import app.coroutines.statements.StatementActionBlock
import app.featuretoggles.FeatureToggleGroupItem
import app.featuretoggles.FeatureTogglesFragment
import app.featuretoggles.groups.FeatureToggleGroup
import app.featuretoggles.groups.FeatureToggleGroupDataSource
import app.featuretoggles.results.ReadFeatureTogglesResult
import app.featuretoggles.values.FeatureToggleValue
import app.location.RewardsMapViewModel
import app.location.RewardsMapViewState
import app.map2.RewardsIntents
import app.map2.RewardsLandingViewModel
import app.rewards.earned.EarnedRewardsViewModel
import app.rewards.earned.EarnedRewardsViewState
import app.rewards.history.RewardsHistoryViewModel
import app.rewards.history.RewardsHistoryViewState
import app.rewards2.RewardsListAction
import app.rewards2.RewardsListViewModel
import app.screens.LegalDocumentsViewModel
import app.screens.LoadLegalDocumentsAction
import card.entry.CardEntryAction
import card.entry.CardEntryViewModel
import app.text.TextFormatter
import app.theme2.AppearanceAction
import app.theme2.AppearanceViewModel
import app.ui.focus.FocusInteractionNode
import app.ui.focus.PressInteractionBlock
import app.ui.interaction.PressInteraction
import com.alleria.account.velvinex.impl.controls.SharedActionBlock
import kotlinx.coroutines.launch

/**
 * Single-argument function reference bound to a receiver. [dispatchId] selects
 * which receiver method the reference forwards to; any id outside the listed
 * ones forwards to the transaction details view model.
 */
@Suppress("CanBeParameter", "unused")
class FunctionReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val dispatchId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The casts in each branch are not checked against the id, so a receiver or argument of the
     * wrong type for the stored id throws ClassCastException; it never falls through to another
     * branch. Branches that forward an action or start work return Unit, while ids 1, 3, 4 and 11
     * return whatever the called method or constructor produces.
     */
    override fun invoke(p1: Any?): Any? {
        // The bound receiver is read once, so every branch casts the same object that was passed
        // to the constructor.
        val recv = receiver
        return when (dispatchId) {
            0 -> {
                val action = p1 as ErrorAction
                (recv as PhoneCodeEntryViewModel).onAction(action)
                Unit
            }
            1 -> {
                val text = p1 as String
                (recv as TextFormatter).format(text)
            }
            2 -> {
                val action = p1 as EarnedRewardsViewState.Action.Effect
                val viewModel = recv as EarnedRewardsViewModel
                // launch returns at once, so invoke does not wait for the action to be handled,
                // and the coroutine is cancelled along with viewModelScope. The trailing number is
                // a fixed constant passed to the block, and it differs per case, for example 22
                // here and 24 in the appearance case.
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ViewModelActionBlock(action, viewModel, null, 22))
                Unit
            }
            3 -> {
                val value = p1 as FeatureToggleValue
                (recv as FeatureTogglesFragment).updateToggle(value)
            }
            4 -> {
                val group = p1 as FeatureToggleGroup
                // Builds a new item object on every call, combining the receiving fragment with
                // the given group; nothing is cached.
                FeatureToggleGroupItem(recv as FeatureTogglesFragment, group)
            }
            5 -> {
                val action = p1 as AppearanceAction
                val viewModel = recv as AppearanceViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ViewModelActionBlock(action, viewModel, null, 24))
                Unit
            }
            6 -> {
                val action = p1 as EwaConfirmationAction
                (recv as EwaConfirmationViewModel).onAction(action)
                Unit
            }
            7 -> {
                val action = p1 as PhoneNumberEntryAction
                val viewModel = recv as PhoneNumberEntryViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ViewModelActionBlock(action, viewModel, null, 26))
                Unit
            }
            8 -> {
                val action = p1 as RewardsHistoryViewState.Action
                (recv as RewardsHistoryViewModel).onAction(action)
                Unit
            }
            9 -> {
                val intent = p1 as RewardsIntents
                (recv as RewardsLandingViewModel).onAction(intent)
                Unit
            }
            10 -> {
                val action = p1 as RewardsMapViewState.Action
                (recv as RewardsMapViewModel).onAction(action)
                Unit
            }
            11 -> {
                val result = p1 as ReadFeatureTogglesResult
                (recv as FeatureToggleGroupDataSource).map(result)
            }
            12 -> {
                val action = p1 as LoadLegalDocumentsAction
                val viewModel = recv as LegalDocumentsViewModel
                // This follows the same launch pattern as the other view model cases but uses a
                // different block class; invoke still returns Unit without waiting for the block
                // to finish.
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ActionLaunchBlock(action, viewModel, null, 11))
                Unit
            }
            13 -> {
                val action = p1 as RewardsListAction
                val viewModel = recv as RewardsListViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ActionJobBlock(action, viewModel, null, 15))
                Unit
            }
            14 -> {
                // True means focus was gained and only calls onFocused. False launches a
                // PressInteractionBlock for each stored press, empties the map and then calls
                // onFocusLost, in that order.
                val focused = p1 as Boolean
                val node = recv as FocusInteractionNode
                val interactions = node.keyPressInteractions
                if (focused) {
                    node.onFocused()
                } else {
                    // Presses are launched only when the node has an interaction source, but the
                    // map is cleared and onFocusLost is called in either case.
                    if (node.interactionSource != null) {
                        val values = interactions.values
                        val metadata = interactions.metadata
                        // Groups are scanned up to index metadata.size - 2. With a metadata array
                        // of one entry, lastIndex is -1 and the scan is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                // Each Long of metadata holds eight one-byte slot markers for
                                // eight consecutive entries of values. The test below is false
                                // only when every one of its bytes has the high bit set and the
                                // low bit clear.
                                var slot = metadata[i]
                                // Skip metadata groups in which no slot is occupied.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before the last and 7 for the
                                    // last. For i < lastIndex, (i - lastIndex).inv() is
                                    // non-negative and shifts down to 0; at i == lastIndex it is
                                    // -1 and shifts down to 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A byte below 128, meaning its high bit is clear, marks
                                        // an occupied slot. Its entry sits at index i * 8 + j in
                                        // values, so i = 2 and j = 5 give 21.
                                        if ((slot and 0xffL) < 128L) {
                                            val press = values[(i shl 3) + j] as PressInteraction
                                            // Each press gets its own coroutine in the node's
                                            // scope, and the press object is captured here before
                                            // the map is cleared.
                                            node.coroutineScope.launch(block = PressInteractionBlock(node, press, null, 0))
                                        }
                                        // Shifting right by 8 brings the next slot's byte into the
                                        // low bits tested above.
                                        slot = slot shr 8
                                    }
                                    // A count below 8 means the last group has just been
                                    // processed, so the scan stops here.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Clearing only after the scan matters, because clearing first would leave no
                    // presses to launch.
                    interactions.clear()
                    node.onFocusLost()
                }
                Unit
            }
            15 -> {
                val action = p1 as PasscodeSettingsAction
                (recv as PasscodeSettingsViewModel).onAction(action)
                Unit
            }
            16 -> {
                val action = p1 as CardEntryAction
                val viewModel = recv as CardEntryViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ActionLaunchBlock(action, viewModel, null, 26))
                Unit
            }
            17 -> {
                val event = p1 as com.alleria.account.connectedaccounts.impl.connectedaccounts.ViewEvent
                (recv as com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel).onAction(event)
                Unit
            }
            18 -> {
                val action = p1 as com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountAction
                val viewModel = recv as com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ActionLaunchBlock(action, viewModel, null, 28))
                Unit
            }
            19 -> {
                val action = p1 as com.alleria.account.core.impl.main.AccountMainAction
                (recv as com.alleria.account.core.impl.main.AccountMainViewModel).onAction(action)
                Unit
            }
            20 -> {
                val navigation = p1 as com.alleria.account.core.impl.workplaces.WorkplacesNavigation
                (recv as com.alleria.account.core.impl.workplaces.WorkplacesViewModel).onAction(navigation)
                Unit
            }
            21 -> {
                val action = p1 as com.alleria.account.velvinex.impl.controls.VelviNexAction
                val viewModel = recv as com.alleria.account.velvinex.impl.controls.VelviNexViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SharedActionBlock(action, viewModel, null, 0))
                Unit
            }
            22 -> {
                val action = p1 as com.alleria.account.statements.impl.create.CreateStatementAction
                val viewModel = recv as com.alleria.account.statements.impl.create.CreateStatementViewModel
                // Unlike the other launch cases, this block is built without a trailing constant.
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = StatementActionBlock(action, viewModel, null))
                Unit
            }
            23 -> {
                val entryPoint = p1 as com.alleria.account.statements.impl.list.StatementsListEntryPoint
                val viewModel = recv as com.alleria.account.statements.impl.list.StatementsListViewModel
                // SharedActionBlock is reused across several ids with distinct constants (0, 1, 2,
                // 4, 7 and 8). Here it is given an entry point rather than an action.
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SharedActionBlock(entryPoint, viewModel, null, 1))
                Unit
            }
            24 -> {
                val action = p1 as com.alleria.disputes.impl.disputecenter.DisputeCenterAction
                val viewModel = recv as com.alleria.disputes.impl.disputecenter.DisputeCenterViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SharedActionBlock(action, viewModel, null, 2))
                Unit
            }
            25 -> {
                val action = p1 as com.alleria.ewa.core.impl.main.EwaMainAction
                (recv as com.alleria.ewa.core.impl.main.EwaMainViewModel).onAction(action)
                Unit
            }
            26 -> {
                val action = p1 as com.alleria.onboarding.weltafen.impl.ssn.SsnEntryAction
                val viewModel = recv as com.alleria.onboarding.weltafen.impl.ssn.SsnEntryViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SharedActionBlock(action, viewModel, null, 4))
                Unit
            }
            27 -> {
                val action = p1 as com.alleria.scanner.impl.barcodescanner.BarcodeScannerAction
                (recv as com.alleria.scanner.impl.barcodescanner.BarcodeScannerViewModel).onAction(action)
                Unit
            }
            28 -> {
                val action = p1 as com.alleria.signature.impl.SignatureAction
                val viewModel = recv as com.alleria.signature.impl.SignatureViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SharedActionBlock(action, viewModel, null, 7))
                Unit
            }
            else -> {
                // Any id other than 0 to 28, including negative ids, lands here. An unexpected id
                // is therefore treated as a transaction details action and throws
                // ClassCastException if the argument or the receiver does not match.
                val action = p1 as com.alleria.transactiondetails.impl.details.TransactionDetailsAction
                val viewModel = recv as com.alleria.transactiondetails.impl.details.WalletTransactionDetailsViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SharedActionBlock(action, viewModel, null, 8))
                Unit
            }
        }
    }
}
