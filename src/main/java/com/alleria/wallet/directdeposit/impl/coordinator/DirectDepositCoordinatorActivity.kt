package com.alleria.wallet.directdeposit.impl.coordinator

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.activity.ActivityFinisher
import app.comparison.ToastPresenter
import app.coordinator.CoordinatorViewState
import app.directdeposit.coordinator.AchCopyOutputEffect
import app.directdeposit.coordinator.CloseWithOutputEffect
import app.directdeposit.coordinator.DirectDepositCoordinatorEffect
import app.directdeposit.coordinator.DirectDepositCoordinatorEvent
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import app.directdeposit.coordinator.DismissShareEffect
import app.directdeposit.coordinator.LoadingEffect
import app.directdeposit.coordinator.NavigateEffect
import app.directdeposit.coordinator.PopBackEffect
import app.directdeposit.coordinator.ShowEmployerEffect
import app.directdeposit.coordinator.ShowMonetaryInputEffect
import app.directdeposit.coordinator.ShowPercentEffect
import app.directdeposit.coordinator.ShowPrimerEffect
import app.directdeposit.coordinator.ShowSheetEffect
import app.directdeposit.coordinator.ShowSimpleDialogEffect
import app.directdeposit.coordinator.ShowTitleEffect
import app.directdeposit.coordinator.UpdateShareInputEffect
import app.generic.GenericNavigator
import app.generic.GenericSimpleCancel
import app.generic.GenericSimpleComplete
import app.home.support.HomeActivityHolder
import app.monetary.MonetaryInputPadNavigator
import app.monetary.MonetaryInputResult
import app.signature.AddCardAction
import app.signature.Signature
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDepositCoordinatorActivity :
    BaseNavigationActivity<CoordinatorViewState, DirectDepositCoordinatorEffect>() {

    override val viewModel: DirectDepositCoordinatorViewModel by viewModels()
    @Inject lateinit var toast: ToastPresenter
    @Inject lateinit var genericNavigator: GenericNavigator
    @Inject lateinit var monetaryInputPadNavigator: MonetaryInputPadNavigator
    @Inject lateinit var signatureNavigator: AddCardAction
    @Inject lateinit var homeActivityContextProvider: HomeActivityHolder

    /**
     * ActivityFinisher runs before super.finish(), while the activity has not started finishing.
     */
    override fun finish() {
        ActivityFinisher.onFinish(this)
        super.finish()
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderTitle(viewState.title)
        renderLoading(viewState.isLoading)
    }

    override fun handleEffect(effect: DirectDepositCoordinatorEffect) {
        when (effect) {
            is NavigateEffect -> pushFragment { effect.createLegacyGraph() }
            is ShowSheetEffect -> pushFragment { effect.createLegacyGraph() }
            is LoadingEffect -> {
                // Copied into a local so the fragment factory captures only this value, not the
                // whole effect.
                val loading = effect.loading
                pushFragment { DirectDepositLoadingFragment.newInstance(loading) }
            }
            is ShowPercentEffect -> pushFragment { effect.createLegacyGraph() }
            is AchCopyOutputEffect -> {
                // Copied into locals so the fragment factory captures only these values, not the
                // whole effect.
                val cardTier = effect.cardTier
                val flag = effect.flag
                pushFragment { DirectDepositAchCopyFragment.newInstance(cardTier, flag) }
            }
            is ShowMonetaryInputEffect -> pushFragment { monetaryInputPadNavigator.createFragment() }
            is ShowTitleEffect -> {
                val resId = effect.resId
                pushFragment { DirectDepositTitleFragment.newInstance(resId) }
            }
            is ShowEmployerEffect -> pushFragment { DirectDepositEmployerSelectionFragment() }
            is ShowPrimerEffect -> pushFragment { DirectDepositPrimerFragment() }
            is PopBackEffect -> popBackStackOrFinish()
            is DismissShareEffect -> supportFragmentManager.popBackStack("DirectDepositShareFragment", 0)

            is UpdateShareInputEffect -> {
                // If no share fragment is registered under this tag, the effect is dropped with no
                // update.
                val fragment =
                    supportFragmentManager.findFragmentByTag("DirectDepositShareFragment") as? DirectDepositShareFragment
                        ?: return

                // Missing arguments or a missing stored input also drop the effect.
                val oldInput = fragment.arguments?.getParcelable<DirectDepositShareInput>(
                    "input_key"
                ) ?: return

                // Only the percent and the amount come from the effect. Every other field is
                // carried over from the stored input, and the arguments bundle is overwritten in
                // place.
                fragment.arguments?.putParcelable(
                    "input_key",
                    DirectDepositShareInput(
                        buttonResId = oldInput.buttonResId,
                        isMinor = oldInput.isMinor,
                        isNoLocationFlow = oldInput.isNoLocationFlow,
                        percentSelected = effect.percentSelected,
                        amountEntered = effect.amountEntered,
                        hasPayrollIntegration = oldInput.hasPayrollIntegration,
                        hasAchInfo = oldInput.hasAchInfo
                    )
                )
            }

            is ShowSimpleDialogEffect -> SimpleDialog.show(
                fragmentManager = supportFragmentManager,
                tagName = DirectDepositCoordinatorActivity::class.java.simpleName
            )

            is CloseWithOutputEffect -> {
                val result = effect.output
                // The output result is set only when one is present. The activity still closes
                // either way.
                if (result != null) {
                    setOutputResult(result)
                }

                val text = effect.message
                if (text != null) {
                    val string = text.resolve(this)
                    val activity = homeActivityContextProvider.activity
                    // The message is shown on the home activity because this one finishes right
                    // after. With no home activity the message is dropped silently.
                    if (activity != null) {
                        val message = getString(R.string.deleted_snackbar_message, string)

                        toast.showMessage(activity, message, null, false, 1)
                    }
                }
                // Always reached, whether or not an output or a message was present.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listenForFormFragmentResult("direct_deposit_employer_selection_key") { _ ->
            if (supportFragmentManager.fragments.size > 0) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        listenForFormFragmentResult("DIRECT_DEPOSIT_ACH_COPY_KEY") { _ ->
            val fragment = supportFragmentManager.findFragmentByTag("DirectDepositShareFragment")
            // A share fragment in the stack means ACH copy was a step within the share flow, so
            // the forms step follows. Otherwise ACH copy was the end point and the flow closes
            // with RESULT_OK.
            if (fragment != null) {
                viewModel.acknowledge(DirectDepositCoordinatorEvent.ShowDirectDepositFormsEvent)
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        listenForFormFragmentResult("direct_deposit_share_key") { _ ->
            viewModel.acknowledge(DirectDepositCoordinatorEvent.ShowDirectDepositFormsEvent)
        }

        listenForFormFragmentResult("direct_deposit_email_entry_key") { _ -> popBackStackOrFinish() }

        listenForFormFragmentResult("percent_selection_key") { bundle ->
            val input = bundle.getString("percent_selection_key")

            // A missing percent string is sent as an empty string, never null.
            viewModel.acknowledge(DirectDepositCoordinatorEvent.SubmitPercentEvent(input.orEmpty()))
        }

        listenForFormFragmentResult(monetaryInputPadNavigator.fragmentResultKey) { bundle ->
            val input = bundle.getParcelable<MonetaryInputResult>(monetaryInputPadNavigator.fragmentResultKey)

            // When the bundle holds no monetary result, the whole flow closes rather than going
            // back one step.
            if (input == null) {
                finish()
            } else {
                viewModel.acknowledge(
                    DirectDepositCoordinatorEvent.ReceiveMonetaryInputEvent(monetaryInputResult = input)
                )
            }
        }

        listenForFormFragmentResult(signatureNavigator.getFragmentResultKey()) { bundle ->
            val item = bundle.getParcelable<Signature>("signature")
            // The signature may be null and is passed on unchanged.
            viewModel.acknowledge(DirectDepositCoordinatorEvent.UpdateSignatureEvent(item))
        }

        listenForFormFragmentResult("direct_deposit_primer_key") { dismissed ->
            if (dismissed == null) {
                finish()
            } else {
                viewModel.acknowledge(DirectDepositCoordinatorEvent.PrimerDismissedEvent)
            }
        }

        listenForFormFragmentResult(genericNavigator.getFragmentResultKey()) { bundle ->
            val result = bundle.getParcelable<Parcelable>(genericNavigator.getFragmentResultKey())

            // Complete maps to continue and cancel maps to cancel. No parcel maps to dismiss. Any
            // other parcelable under this key sends no event.
            val event = when (result) {
                GenericSimpleComplete.INSTANCE -> DirectDepositCoordinatorEvent.ContinueFromDeleteDialogEvent
                GenericSimpleCancel.INSTANCE -> DirectDepositCoordinatorEvent.CancelFromDeleteDialogEvent
                null -> DirectDepositCoordinatorEvent.DismissDeleteDialogEvent
                else -> return@listenForFormFragmentResult
            }

            viewModel.acknowledge(event)
        }
    }
}
