/*
 * Routes one argument to a method on a bound receiver, with the receiver type and the method
 * chosen by the index fixed at construction, so one class can stand in for many different bound
 * callbacks. The arity, owner, name, signature and flags are passed to the superclass unchanged.
 * invoke casts the receiver and the argument to the types its branch expects. Some branches call
 * the receiver method directly. Others pass the view model's viewModelScope, its dispatcher and a
 * handler object built from the argument to so.x_2.w. Every branch returns Unit except the
 * marker-click branch, which returns the listener's own result.
 */
package com.alleria.wallet.card.impl.cardcontrols

import androidx.lifecycle.viewModelScope
import billpayguide.BillPayGuideAction
import account.actions.BillPayGuideViewModel
import callbacks.ObserveCallback
import com.alleria.account.velvinex.impl.controls.OutputEventHandler
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment
import com.alleria.wallet.core.impl.main.MainAction
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewModel
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryAction
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewModel
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionAction
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewModel
import com.alleria.wallet.valsavex.impl.landing.LandingEvent
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryViewModel
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryEvent
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewModel
import com.alleria.wallet.valsavex.impl.transfer.confirmation.TransferConfirmationAction
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationAction
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsAction
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditViewModel
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment
import com.alleria.wallet.savings.impl.edit.SavingsEditUiState
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsAction
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewModel
import com.alleria.wallet.savings.impl.intro.SavingsIntroComponentBase
import com.alleria.wallet.savings.impl.intro.SavingsIntroFragment
import com.alleria.wallet.savings.impl.landing.LandingCallbacks
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewModel
import com.google.android.gms.maps.model.Marker
import app.account.SuspendDispatchLambda
import app.editprofile.CoordinatorOutput
import app.editprofile.EditProfileViewModel
import app.flow.SecurityCheckViewModel
import app.flow.SuspendContinuation
import flow.ViewAction
import app.lorranix.LorraNixConfirmationViewModel
import lorranix.LorraNixEvent
import map.MapMarkerListener
import observation.ObservedScope
import setpin.SetPinAction
import app.setpin.SetPinViewModel
import statehandler.StateHandlerAction
import statehandler.ViewModelStateHandler
import statement.StatementViewAction
import statement.StatementWebViewModel
import app.terms.LinkClickAction
import app.terms.TermsViewModel

// Bound function reference whose target receiver and method are selected by [index].
class CardControlsRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Nothing checks index or argument types in advance, so a receiver or argument that does not
     * match the branch, or a null argument, makes the cast throw at call time.
     */
    override fun invoke(value: Any?): Any? =
        when (index) {
            // Example: with index 0 and a CardControlsIntent, the intent goes to
            // CardControlsViewModel.sendAction and the call yields Unit.
            0 -> {
                (this.receiver as CardControlsViewModel).sendAction(value as CardControlsIntent)
                // Returning Unit explicitly keeps each branch a value, so the when expression
                // satisfies the (Any?) -> Any? contract.
                Unit
            }
            // Example: with index 1, a MainAction is handed to WalletMainViewModel.postAction.
            1 -> {
                (this.receiver as WalletMainViewModel).postAction(value as MainAction)
                Unit
            }
            2 -> {
                (this.receiver as DirectDepositEmailEntryViewModel).dispatchAction(value as EmailEntryAction)
                Unit
            }
            3 -> {
                val action = value as EmployerSelectionAction
                val viewModel = this.receiver as DirectDepositEmployerSelectionViewModel
                // This branch calls no view model method directly. It passes the view model's
                // viewModelScope, its dispatcher and an OutputEventHandler built from the action
                // and the view model to so.x_2.w. The integer given to OutputEventHandler differs
                // per site: 16 here, and 21, 22, 23 and 29 in branches 7, 9, 11 and 16.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, OutputEventHandler(action, viewModel, null, 16), 2)
                Unit
            }
            4 -> {
                (this.receiver as ValsaVexLandingViewModel).dispatch(value as LandingEvent)
                Unit
            }
            5 -> {
                (this.receiver as ValsaVexPinEntryViewModel).onEvent(value as PinEntryEvent)
                Unit
            }
            6 -> {
                (this.receiver as ValsaVexTransferConfirmationViewModel).onAction(value as TransferConfirmationAction)
                Unit
            }
            7 -> {
                val action = value as SavingsConfirmationAction
                val viewModel = this.receiver as SavingsConfirmationViewModel
                // Same hand-off shape as branch 3, with the savings confirmation view model
                // supplying the scope and the dispatcher.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, OutputEventHandler(action, viewModel, null, 21), 2)
                Unit
            }
            // Fragment receivers (indexes 8, 10, 12 and 15) get the value through a plain method
            // call before invoke returns.
            8 -> {
                (this.receiver as SavingsInputFragment).sendOutput(value as SavingsAdjustOutput)
                Unit
            }
            9 -> {
                val action = value as AutoContributionsAction
                val viewModel = this.receiver as AutoContributionsEditViewModel
                // Same shape as branch 3, with the auto-contributions view model and its own
                // OutputEventHandler integer.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, OutputEventHandler(action, viewModel, null, 22), 2)
                Unit
            }
            10 -> {
                (this.receiver as SavingsEditFragment).sendOutput(value as SavingsEditUiState)
                Unit
            }
            11 -> {
                val action = value as GoalDetailsAction
                val viewModel = this.receiver as GoalDetailsViewModel
                // Same shape again, with the goal details view model as both the scope source and
                // the handler's second argument.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, OutputEventHandler(action, viewModel, null, 23), 2)
                Unit
            }
            12 -> {
                (this.receiver as SavingsIntroFragment).sendOutput(value as SavingsIntroComponentBase)
                Unit
            }
            13 -> {
                (this.receiver as SavingsLandingViewModel).sendAction(value as LandingCallbacks)
                Unit
            }
            14 -> {
                (this.receiver as EditProfileViewModel).dispatchAction(value as CoordinatorOutput)
                Unit
            }
            15 -> {
                (this.receiver as CardReorderReasonFragment).onContinue((value as Number).toInt())
                Unit
            }
            16 -> {
                val action = value as LinkClickAction
                val viewModel = this.receiver as TermsViewModel
                // The terms view model follows the OutputEventHandler hand-off pattern, using 29
                // as its integer.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, OutputEventHandler(action, viewModel, null, 29), 2)
                Unit
            }
            17 -> {
                (this.receiver as SecurityCheckViewModel).dispatchAction(value as ViewAction)
                Unit
            }
            18 -> {
                val action = value as StateHandlerAction
                val viewModel = this.receiver as ViewModelStateHandler
                // Uses SuspendDispatchLambda in place of OutputEventHandler but keeps the same
                // scope, dispatcher, handler and trailing 2 call shape.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, SuspendDispatchLambda(action, viewModel, null, 24), 2)
                Unit
            }
            19 -> {
                // The argument here is a no-argument function, and the receiver is an
                // ObservedScope rather than a view model.
                val block = value as Function0<*>
                val scope = this.receiver as ObservedScope
                val changed = kotlin.jvm.internal.v_2(0)
                // The scope's observer receives the block, the scope's onValueChanged and an
                // ObserveCallback that holds both changed and the block.
                scope.observer.observe(block, scope.onValueChanged, ObserveCallback(27, changed, block))
                // changed is also handed to ObserveCallback, so its state after observe returns,
                // not before, decides whether invalidate runs. Otherwise the branch ends without
                // touching the scope.
                if (changed.a) {
                    scope.invalidate()
                }
                Unit
            }
            20 -> {
                val event = value as LorraNixEvent
                val viewModel = this.receiver as LorraNixConfirmationViewModel
                // The LorraNix and bill pay branches use SuspendContinuation, with 5 and 6 as
                // their integers, in the same scope, dispatcher and handler hand-off as the other
                // view model branches.
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, SuspendContinuation(event, viewModel, null, 5), 2)
                Unit
            }
            21 -> {
                val action = value as BillPayGuideAction
                val viewModel = this.receiver as BillPayGuideViewModel
                so.x_2.w(viewModel.viewModelScope, viewModel.dispatcher, SuspendContinuation(action, viewModel, null, 6), 2)
                Unit
            }
            22 -> {
                (this.receiver as SetPinViewModel).sendAction(value as SetPinAction)
                Unit
            }
            // This is the only branch that does not yield Unit. onMarkerClick's result is returned
            // as is, so the caller receives the listener's answer.
            23 -> (this.receiver as MapMarkerListener).onMarkerClick(value as Marker)
            24 -> {
                (this.receiver as MapMarkerListener).onInfoWindowClick(value as Marker)
                Unit
            }
            25 -> {
                (this.receiver as MapMarkerListener).onInfoWindowLongClick(value as Marker)
                Unit
            }
            26 -> {
                (this.receiver as MapMarkerListener).onMarkerDrag(value as Marker)
                Unit
            }
            27 -> {
                (this.receiver as MapMarkerListener).onMarkerDragEnd(value as Marker)
                Unit
            }
            28 -> {
                (this.receiver as MapMarkerListener).onMarkerDragStart(value as Marker)
                Unit
            }
            else -> {
                (this.receiver as StatementWebViewModel).sendAction(value as StatementViewAction)
                // Every index outside 0 to 28, including negative ones, lands here after
                // forwarding to StatementWebViewModel.sendAction.
                Unit
            }
        }
}
