/*
 * Hosts the card reissue flow in one activity that swaps fragment screens and turns their results
 * into TorteZoCoordinator calls. In onCreate it registers one fragment-result listener per screen
 * key; each listener parses that screen's output type and either calls a view model method or
 * falls back to onSystemBackPressed. The view model answers with view effects, which handleEffect
 * turns into fragments, a dialog, the card activation or address picker launch, an error or
 * finishing the flow. It also answers with view states, which renderViewState uses for the header,
 * the overlay and the loader. The address picker's result comes back through
 * confirmationResultLauncher, which confirms the order only on RESULT_OK.
 */
package com.alleria.wallet.card.impl.reissue.coordinator

import app.address.picker.AddressPicker
import android.os.Bundle
import androidx.activity.viewModels
import app.tortezo.CardActivationRequested
import app.tortezo.TorteZoCoordinator
import app.tortezo.TorteZoCoordinatorViewEffect
import app.tortezo.TorteZoCoordinatorViewState
import app.tortezo.Finish
import app.tortezo.NavigateToAddressConfirmation
import app.tortezo.NavigateToAddressConfirmationFinal
import app.tortezo.NavigateToCardOrderConfirmation
import app.tortezo.TorteZoDestination
import app.tortezo.ConfettiContinueClicked
import app.tortezo.onAction
import app.tortezo.NavigateToCardOrderLanding
import app.tortezo.NavigateToCardOrderList
import app.tortezo.NavigateToCardReorderReason
import app.tortezo.NavigateToPickerEvent
import app.tortezo.NavigateToReplacement
import app.tortezo.ShowDialog
import app.tortezo.ShowError
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardFragment
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardInput
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import cardactivation.CardActivationNavigator
import confetti.ConfettiSuccessNavigator
import app.signup.SignUpBaseActivity
import util.tag
import walletcard.WalletCardNavigator

/**
 * handleEffect, renderViewState and viewModel override members of SignUpBaseActivity, and the
 * fragment-result, showFragment, overlay and error helpers used below are not declared in this
 * class.
 */
@AndroidEntryPoint
internal class TorteZoCoordinatorActivity :
    SignUpBaseActivity(2) {

    /**
     * Supplies the address confirmation tag, used both as a result key and for the fragment lookup
     * in the final-address branch, as well as the address picker launch.
     */
    @Inject
    lateinit var updateAddressNavigator: AddressPicker

    /**
     * Used only for the CardActivationRequested effect.
     */
    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    /**
     * Supplies the success screen fragment and the result key its Continue comes back on.
     */
    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    /**
     * Builds the card order landing, list landing and confirmation fragments and supplies the
     * result key of each.
     */
    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    private val reissueViewModel: TorteZoCoordinator by viewModels()

    /**
     * Receives the address picker's result; a cancel or any code other than RESULT_OK leaves the
     * flow where it is.
     */
    private val confirmationResultLauncher = registerActivityResultLauncher {
        if (it.resultCode == RESULT_OK) {
            viewModel.onCardOrderConfirmed()
        }
    }

    /**
     * Exposes reissueViewModel under the base type's member, so the base class and the listeners
     * below share one instance.
     */
    override val viewModel: TorteZoCoordinator
        get() {
            return reissueViewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Listeners are registered again on every creation, so results from fragments restored
        // after recreation still reach the view model.
        super.onCreate(savedInstanceState)
        // The primary button confirms the shown address, and the secondary button passes its whole
        // result on for reorder address handling. Close acts like system back, and back is ignored
        // here.
        listenForFragmentResult(updateAddressNavigator.addressConfirmationTag) {
            when (val result = parseFragmentResult<AddressConfirmationOutput>(it)) {
                is AddressConfirmationOutput.PrimaryButtonClicked -> viewModel.onAddressConfirmed()
                is AddressConfirmationOutput.SecondaryButtonClicked -> viewModel.onReorderAddressConfirmed(
                    updateAddressResult = result
                )
                is AddressConfirmationOutput.CloseClicked -> onSystemBackPressed()
                is AddressConfirmationOutput.BackClicked -> Unit
            }
        }
        // The landing's button calls onCardOrderConfirmed with true, unlike the confirmation
        // screen's Submit below, which uses the form without an argument.
        listenForFragmentResult(walletCardNavigator.cardOrderLandingKey) {
            when (val result = parseFragmentResult<CardLandingOutput>(it)) {
                is CardLandingOutput.ButtonClicked -> viewModel.onCardOrderConfirmed(true)
                is CardLandingOutput.CloseClicked -> onSystemBackPressed()
            }
        }
        listenForFragmentResult(walletCardNavigator.cardOrderListLandingKey) {
            when (val result = parseFragmentResult<UpgradeCardLandingOutput>(it)) {
                is UpgradeCardLandingOutput.ButtonClicked -> viewModel.onListSelection()
                is UpgradeCardLandingOutput.CloseClicked -> onSystemBackPressed()
            }
        }
        // The confetti screen's Continue goes through the generic onAction, wrapped in
        // ConfettiContinueClicked.
        listenForFragmentResult(confettiSuccessNavigator.resultKey) {
            when (val result = parseFragmentResult<ConfettiSuccessOutput>(it)) {
                is ConfettiSuccessOutput.ContinueClicked -> viewModel.onAction(ConfettiContinueClicked(result))
            }
        }
        // Unlike the other screens, close here goes to the view model's onCloseClicked instead of
        // onSystemBackPressed, and Continue hands over the chosen reason through
        // onCardTypeSelected.
        listenForFragmentResult(CardReorderReasonFragment.CARD_REORDER_REASON_KEY) {
            when (val result = parseFragmentResult<CardReorderReasonOutput>(it)) {
                is CardReorderReasonOutput.BackClicked -> viewModel.onBackClicked()
                is CardReorderReasonOutput.CloseClicked -> viewModel.onCloseClicked()
                is CardReorderReasonOutput.Continue -> viewModel.onCardTypeSelected(reason = result.reorderReason)
            }
        }
        // The key is a literal and must equal the key the replacement card screen sends its result
        // under. Both continue variants go to the same method with the whole output.
        listenForFragmentResult("replacement_card_key") {
            when (val result = parseFragmentResult<ReplacementCardOutput>(it)) {
                is ReplacementCardOutput.ContinueWithCardActivation,
                is ReplacementCardOutput.ContinueWithCardOrder -> viewModel.onReplacementCardSelected(result)
                is ReplacementCardOutput.CloseClicked -> viewModel.onCloseClicked()
            }
        }
        // Close and back both leave the way system back does.
        listenForFragmentResult(walletCardNavigator.cardOrderConfirmationKey) {
            when (val result = parseFragmentResult<CardOrderConfirmationOutput>(it)) {
                is CardOrderConfirmationOutput.Submit -> viewModel.onCardOrderConfirmed()
                is CardOrderConfirmationOutput.CloseClicked,
                is CardOrderConfirmationOutput.BackClicked -> onSystemBackPressed()
            }
        }
    }

    override fun handleEffect(effect: ViewEffect) {
        // Each branch handles one effect type. ShowDialog's positive button backs out like system
        // back, and CardActivationRequested starts an instant activation that attaches the card to
        // the account with replace set to false.
        when (effect) {
            is ShowError -> showError(effect.message)
            is Finish -> finishFlow()
            is ShowDialog -> SimpleDialog.show(
                effect.dialog,
                fragmentManager = supportFragmentManager,
                tag = tag,
                positiveAction = this::onSystemBackPressed
            )
            is CardActivationRequested -> cardActivationNavigator.launch(
                fromActivity = this,
                cardActivationType = CardActivationType.Instant(
                    flowType = InstantCardFlowType.AttachToAccount(
                        replace = false
                    )
                ),
                null
            )
            is NavigateToCardOrderList -> showFragment {
                walletCardNavigator.cardOrderListLandingFragment()
            }
            is NavigateToCardReorderReason -> showFragment {
                // The effect's showBack passes through the input, so the reason screen offers a
                // back action only when the view model asks for it.
                CardReorderReasonFragment().withInput(CardReorderReasonInput(showBack = effect.showBack))
            }
            is NavigateToCardOrderLanding -> showFragment {
                walletCardNavigator.cardOrderLandingFragment(effect.input)
            }
            is NavigateToAddressConfirmation -> showFragment {
                // isDeliverable is filled from effect.hasUpdated, showClose comes from the
                // effect's input and showBack from the effect itself; the final-address branch
                // copies these two flags when it rewrites this input.
                AddressConfirmationFragment().withInput(
                    AddressConfirmationInput.CardReorder(
                        address = effect.address,
                        isDeliverable = effect.hasUpdated,
                        showClose = effect.input.showClose,
                        showBack = effect.showBack
                    )
                )
            }
            is NavigateToCardOrderConfirmation -> showFragment {
                walletCardNavigator.cardOrderConfirmationFragment(effect.input)
            }
            // The order went through: the success screen, whose Continue (resultKey above) ends the flow.
            is TorteZoDestination.ConfettiSuccess -> showFragment { confettiSuccessNavigator.createFragment(effect.input) }
            is NavigateToReplacement -> showFragment {
                // The reissue shipping estimate is passed straight through to the replacement card
                // screen.
                ReplacementCardFragment().withInput(ReplacementCardInput(shippingEstimate = effect.shippingEstimate))
            }
            is NavigateToPickerEvent -> updateAddressNavigator.launchAddressPicker(
                activity = this,
                activityResult = confirmationResultLauncher,
                address = effect.address
            )
            is NavigateToAddressConfirmationFinal -> {
                // Found by the same tag the address confirmation result listener uses; null when
                // that screen is not in the fragment manager.
                val confirmationFragment =
                    supportFragmentManager.findFragmentByTag(updateAddressNavigator.addressConfirmationTag)
                // Refresh an already open address confirmation screen with the new address
                if (confirmationFragment != null) {
                    val address = effect.address
                    // Here deliverability comes from the new address itself, not from a separate
                    // flag on the effect.
                    val hasUpdated = address.isDeliverable
                    if (confirmationFragment is AddressConfirmationFragment) {
                        // Reads the input stored under "input_key". Only a CardReorder input is
                        // rewritten, so a missing bundle or another input kind leaves the fragment
                        // untouched.
                        val argument = confirmationFragment.arguments
                            ?.getParcelable<AddressConfirmationInput.CardReorder>("input_key")
                        if (argument != null) {
                            // Writes the new address back into the arguments and keeps the old
                            // showClose and showBack, so the stored input matches the new address.
                            confirmationFragment.arguments?.putParcelable(
                                "input_key",
                                AddressConfirmationInput.CardReorder(
                                    address = address,
                                    isDeliverable = hasUpdated,
                                    showClose = argument.showClose,
                                    showBack = argument.showBack
                                )
                            )
                            // Pushes the new address and deliverability to the screen already on
                            // display.
                            confirmationFragment.updateViewState(
                                address = address,
                                isDeliverable = hasUpdated
                            )
                        }
                    }
                }
                // Runs whether or not a confirmation screen was found, so this effect always moves
                // on to card order confirmation.
                showFragment {
                    walletCardNavigator.cardOrderConfirmationFragment(effect.input)
                }
            }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException for any state type other than
        // TorteZoCoordinatorViewState.
        viewState as TorteZoCoordinatorViewState
        setHeaderVisible(visible = viewState.isContentVisible)
        setOverlayVisible(visible = viewState.isOverlayVisible)
        setOverlayContent {
            // The loader is drawn inside the overlay, so it shows only while isOverlayVisible is
            // true.
            InterimLoader(showInterimLoader = viewState.showInterimLoader)
        }
    }
}
