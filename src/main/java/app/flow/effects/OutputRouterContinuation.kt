/*
 * Routes one suspend call to one of several unrelated pieces of work, chosen by the integer mode
 * fixed at construction, with value and input as the objects that work reads. Modes 0 to 4 cover
 * emitting into a flow collector, loading a wallet balance, dispatching an onboarding state to the
 * wallet onboarding view model, fetching through a pay repository and handling date-of-birth
 * events. Every other mode sends a persona request and wraps the outcome in a Result. Each mode
 * casts value and input to the types it expects, so the mode and the operands must be chosen
 * together when the object is built.
 */
package app.flow.effects

import app.wallet.onboarding2.AccountDetailsState
import app.wallet.onboarding2.AccountTypeSelectionState
import app.wallet.onboarding2.AddressConfirmationState
import app.wallet.onboarding2.AddressEventState
import app.wallet.onboarding2.AddressState
import app.wallet.onboarding2.BackNavigation
import app.wallet.onboarding2.BooleanState
import app.wallet.onboarding2.CardOrderConfirmationState
import app.wallet.onboarding2.CardOrderSubmitted
import app.wallet.onboarding2.CloseNavigation
import app.wallet.onboarding2.CompareAccountTypesState
import app.wallet.onboarding2.CompleteAction
import app.wallet.onboarding2.ConfettiContinued
import app.wallet.onboarding2.ConfettiState
import app.wallet.onboarding2.DirectDepositTakeOverState
import app.wallet.onboarding2.DisclosuresState
import app.wallet.onboarding2.EmploymentState
import app.wallet.onboarding2.FeatureListContinued
import app.wallet.onboarding2.FeatureListEventState
import app.wallet.onboarding2.FinishState
import app.wallet.onboarding2.FundingState
import app.wallet.onboarding2.HandleDobEntryOutput
import app.wallet.onboarding2.HandleKycPrecursorOutput
import app.wallet.onboarding2.HandlePaycardRequirementsOutput
import app.wallet.onboarding2.HandleUpdateAddressCoordinatorOutput
import app.wallet.onboarding2.IdentityState
import app.wallet.onboarding2.ListState
import app.wallet.onboarding2.PersonaFinishedState
import app.wallet.onboarding2.PersonaState
import app.wallet.onboarding2.ShowAccountFeatures
import app.wallet.onboarding2.ShowCardOrderConfirmation
import app.wallet.onboarding2.ShowCompareAccountTypes
import app.wallet.onboarding2.ShowConfetti
import app.wallet.onboarding2.ShowDirectDeposit
import app.wallet.onboarding2.ShowPersona
import app.wallet.onboarding2.StartFlow
import app.wallet.onboarding2.TermsState
import app.wallet.onboarding2.VerificationState
import app.wallet.onboarding2.WalletOnboardingViewModel
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import java.util.concurrent.CancellationException

/**
 * Suspend function that runs one of several pieces of work.
 * The mode selects which piece of work runs; value and input are its operands.
 */
class OutputRouterContinuation(
    val mode: Int,
    var value: Any?,
    val input: Any?,
) : suspend (Any?) -> Any? {
    /**
     * Only mode 0 reads the argument passed to invoke; the other modes work from value and input
     * alone.
     */
    override suspend fun invoke(state: Any?): Any? {
        // Matching is on mode alone: for example, mode 3 fetches through the pay repository, while
        // 5, 9 or -1 all fall to the else branch.
        when (mode) {
            0 -> {
                (input as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(state)
                return Unit
            }
            1 -> {
                // Mode 1: value must be a WalletSyncHelper whose source is a
                // WalletManagerRepository, and either failed cast throws before any loading
                // starts.
                val base = (value as app.wallet.util.WalletSyncHelper).source as app.preauth.WalletManagerRepository
                // The String in input goes to loadBalance, and its result is returned unchanged as
                // the result of invoke.
                return base.walletManager.loadBalance(input as String)
            }
            2 -> {
                // Mode 2: value carries the onboarding state to act on, and input is the view
                // model that acts on it.
                val out = value as app.wallet.onboarding2.DirectDepositState
                val vm = input as WalletOnboardingViewModel
                // This when is a statement that runs the first branch whose type matches, so a
                // state that matches none of them does nothing and invoke still returns Unit.
                when (out) {
                    is HandleDobEntryOutput -> vm.handleDobEntry(out)
                    is PersonaFinishedState -> vm.continueAfterPersona()
                    is StartFlow -> vm.startFlow()
                    is ShowAccountFeatures -> vm.showAccountFeatures()
                    is ConfettiContinued -> vm.continueAfterConfetti()
                    is ShowCompareAccountTypes -> vm.showCompareAccountTypes()
                    is ShowPersona -> vm.showPersona()
                    is ShowDirectDeposit -> vm.showDirectDeposit()
                    is FeatureListContinued -> vm.continueAfterFeatureList()
                    is ListState -> vm.showList(out.items)
                    is AddressState -> vm.onAddressUpdated(out.address)
                    is AddressEventState -> vm.handleAddressEvent(out)
                    is CardOrderSubmitted -> vm.submitCardOrder()
                    is ShowCardOrderConfirmation -> vm.showCardOrderConfirmation()
                    is ShowConfetti -> vm.showConfetti()
                    is VerificationState -> vm.handleVerificationOutput(out.output)
                    is FeatureListEventState -> {
                        // Only ContinueClicked moves past the feature list, and any other output
                        // from that screen is reported as unexpected.
                        if (out.output is AccountFeatureListOutput.ContinueClicked) {
                            // The object given to launchHandling is itself a state that this when
                            // handles, here the one mapped to continueAfterFeatureList.
                            vm.launchHandling(FeatureListContinued)
                        } else {
                            vm.handleUnexpectedOutput()
                        }
                    }
                    is AccountTypeSelectionState -> vm.handleAccountTypeSelectionOutput(out.output)
                    is HandlePaycardRequirementsOutput -> vm.handlePaycardRequirementsOutput(out.output)
                    is AddressConfirmationState -> {
                        // Binding the output to a local lets each branch read its smart-cast
                        // subtype and the address that subtype carries.
                        when (val output = out.output) {
                            is AddressConfirmationOutput.PrimaryButtonClicked -> {
                                val address = output.address
                                // A verified address finishes the flow directly; otherwise it still needs confirming
                                if (address.isVerified) {
                                    vm.sendOutput(CompleteAction(address))
                                } else {
                                    vm.confirmAddress(address)
                                }
                            }
                            is AddressConfirmationOutput.SecondaryButtonClicked -> vm.sendOutput(CompleteAction(null))
                            is AddressConfirmationOutput.BackClicked -> vm.sendOutput(BackNavigation)
                            is AddressConfirmationOutput.CloseClicked -> vm.sendOutput(CloseNavigation)
                            else -> vm.handleUnexpectedOutput()
                        }
                    }
                    is BooleanState -> vm.handleFlag(out.value)
                    is CardOrderConfirmationState -> {
                        // Submit is turned into the CardOrderSubmitted state instead of calling
                        // submitCardOrder directly, while back and close map to the matching
                        // navigation outputs.
                        when (out.output) {
                            is CardOrderConfirmationOutput.Submit -> vm.launchHandling(CardOrderSubmitted)
                            is CardOrderConfirmationOutput.BackClicked -> vm.sendOutput(BackNavigation)
                            is CardOrderConfirmationOutput.CloseClicked -> vm.sendOutput(CloseNavigation)
                            else -> vm.handleUnexpectedOutput()
                        }
                    }
                    is HandleKycPrecursorOutput -> vm.handleKycPrecursorOutput(out.output)
                    is CompareAccountTypesState -> {
                        // On the account comparison screen, closing maps to back navigation rather
                        // than to close navigation.
                        if (out.output is CompareAccountTypesOutput.CloseClicked) {
                            vm.sendOutput(BackNavigation)
                        } else {
                            vm.handleUnexpectedOutput()
                        }
                    }
                    is ConfettiState -> {
                        if (out.output is ConfettiSuccessOutput.ContinueClicked) {
                            vm.launchHandling(ConfettiContinued)
                        } else {
                            vm.handleUnexpectedOutput()
                        }
                    }
                    is DirectDepositTakeOverState -> {
                        // Finish is matched by equality rather than by type, and finishing the
                        // direct deposit takeover closes the flow.
                        if (out.output == DirectDepositTakeOverOutput.Finish) {
                            vm.sendOutput(CloseNavigation)
                        } else {
                            vm.handleUnexpectedOutput()
                        }
                    }
                    is AccountDetailsState -> vm.handleAccountDetailsOutput(out.output)
                    is TermsState -> vm.handleTermsOutput(out.output)
                    is DisclosuresState -> vm.handleDisclosuresOutput(out.output)
                    is IdentityState -> vm.handleIdentityOutput(out.output)
                    is FundingState -> vm.handleFundingOutput(out.output)
                    is PersonaState -> {
                        // A finished persona session is wrapped with its result into
                        // PersonaFinishedState, and cancelling goes back one step.
                        when (val output = out.output) {
                            is PersonaOutput.Finished -> vm.launchHandling(PersonaFinishedState(output.result))
                            is PersonaOutput.Canceled -> vm.sendOutput(BackNavigation)
                            else -> vm.handleUnexpectedOutput()
                        }
                    }
                    is EmploymentState -> vm.handleEmploymentOutput(out.output)
                    is HandleUpdateAddressCoordinatorOutput -> {
                        // A finished address update becomes an AddressState, whose branch above
                        // passes the address to onAddressUpdated, while Cancel does nothing.
                        when (val output = out.output) {
                            is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress -> vm.launchHandling(AddressState(output.address))
                            is UpdateAddressCoordinatorOutput.Cancel -> Unit
                            else -> vm.handleUnexpectedOutput()
                        }
                    }
                    is FinishState -> vm.finishFlow()
                }
                // Every handler in this branch is called only for its effect, so the result of
                // invoke here is Unit.
                return Unit
            }
            3 -> {
                // Mode 3: value is the view model and is used only for its payRepository.
                val repo = (value as WalletOnboardingViewModel).payRepository
                // The String in input is passed to fetch, and the fetched result goes through
                // EitherResults.unwrap before it is returned.
                return app.wallet.result.EitherResults.unwrap(app.preauth.PayRepository.fetch(repo, input as String))
            }
            4 -> {
                // Mode 4: value is the date-of-birth event, and input is the DobEntryHandler that
                // receives it.
                val event = value as app.wallet.payout.dobentry.DobEntryEvent
                // A back event sends BackClicked, wrapped in DobEntryBackOutput, to handleBack. A
                // date event passes the handler and the entered date to handleDate. An event of
                // neither subtype does nothing.
                when (event) {
                    is app.wallet.payout.dobentry.DobEntryBackEvent -> (input as app.wallet.payout.dobentry.DobEntryHandler).handleBack(app.wallet.payout.dobentry.DobEntryBackOutput(DobEntryOutput.BackClicked))
                    is app.wallet.payout.dobentry.DobEntryDateEvent -> app.wallet.payout.dobentry.DobEntryHandler.handleDate(input as app.wallet.payout.dobentry.DobEntryHandler, event.date)
                }
                return Unit
            }
            else -> {
                // Every mode not matched above lands here, for example 5 or -1, and value is the
                // persona request that supplies both the client and the config whose id is sent.
                val result = this.value as app.wallet.payout.persona.PersonaRequest
                // input is the ThrowableHolder handed to the client along with the config id.
                val holder = input as app.wallet.payout.model.ThrowableHolder
                return try {
                    result.client.request(result.config.id, holder)
                    // On success, the Result holds the same holder object that came in as input,
                    // not whatever request returns.
                    Result.success(holder)
                } catch (e: Exception) {
                    // Cancellation must propagate instead of being wrapped as a failure
                    if (e is CancellationException) {
                        throw e
                    }
                    // Any other Exception is returned as a failure instead of being thrown, while
                    // Throwables that are not Exceptions, such as Errors, still escape the catch.
                    Result.failure(e)
                }
            }
        }
    }
}
