/*
 * Runs the savings flow inside one activity, turning view-model effects into screens, dialogs and
 * toasts, and turning screen results back into view-model events. A fragment gets its input as a
 * Parcelable under "input_key" in its arguments. It reports back through a fragment result whose
 * payload sits under "output_key". Each result listener in onCreate casts that payload to the type
 * expected for its request key and wraps it in a matching Handle…Output event. The view model
 * answers with an ActionState2 effect that handleEffect maps to a fragment push, a back-stack pop,
 * finish(), or a rewrite of inputs already stored in the back stack.
 */
package com.alleria.wallet.savings.impl.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.comparison.ToastPresenter
import confetti.ConfettiSuccessNavigator
import app.coordinator.CoordinatorViewState
import app.coordinator.ScreenInput
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.AdjustOutput
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationFragment
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment
import com.alleria.wallet.savings.impl.adjust.SavingsInputInput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsInput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.edit.SavingsEditUiState
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsFragment
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsInput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsUiState
import com.alleria.wallet.savings.impl.intro.SavingsIntroComponentBase
import com.alleria.wallet.savings.impl.intro.SavingsIntroFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingEvents
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import savings.coordinator.ActionState2
import savings.coordinator.ConfettiEffect
import savings.coordinator.EditGoal
import savings.coordinator.Finish
import savings.coordinator.HandleAutoContributionsOutput
import savings.coordinator.HandleConfettiOutput
import savings.coordinator.HandleGoalDetailsOutput
import savings.coordinator.HandleSavingsConfirmationOutput
import savings.coordinator.HandleSavingsEditOutput
import savings.coordinator.HandleSavingsInputOutput
import savings.coordinator.HandleSavingsIntroOutput
import savings.coordinator.HandleSavingsLandingOutput
import savings.coordinator.NavigateToAutoContributions
import savings.coordinator.NavigateToConfirmation
import savings.coordinator.NavigateToGoalDetails
import savings.coordinator.NavigateToInput
import savings.coordinator.OpenLanding
import savings.coordinator.PopUpToLanding
import savings.coordinator.SavingsCoordinatorViewModel
import savings.coordinator.ScreenBack
import savings.coordinator.ShowErrorDialog
import savings.coordinator.ShowOnboarding
import savings.coordinator.ShowToast
import savings.coordinator.UpdateFragmentData

@AndroidEntryPoint
class SavingsCoordinatorActivity : EntryPointNavigationActivity(46) {

    companion object {
        /** Compose stability flag read by the merged listener lambdas (savings.coordinator.EventDispatcher); 0 means stable. */
        @JvmField
        val stability: Int = 0

        @Parcelize
        data class SavingsCoordinatorInput(
            val cardAccount: CardAccount,
            val forAutoContributionDeeplink: Boolean,
        ) : ScreenInput
    }

    /**
     * Hilt fills these before super.onCreate returns, so onCreate can read
     * confettiSuccessNavigator.requestKey after that call.
     */
    @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
    @Inject lateinit var toast: ToastPresenter

    /**
     * viewModels() creates the view model lazily on first access and keeps the same instance
     * across configuration changes, so flow state outlives rotation.
     */
    override val viewModel: SavingsCoordinatorViewModel by viewModels()

    override fun handleEffect(effect: ViewEffect) {
        // Every effect of the savings view model is an ActionState2; any other effect is ignored.
        when (val sideEffect = effect as? ActionState2 ?: return) {
            is ShowOnboarding -> pushFragment { SavingsIntroFragment() }
            is OpenLanding -> pushFragment {
                // The landing replaces everything opened before it.
                cancellable = true
                // The effect carries its own animation, so the view model picks how the landing
                // appears, for example after onboarding versus on first open.
                config = sideEffect.animationType
                SavingsLandingFragment().withInput(sideEffect.input)
            }
            is EditGoal -> pushFragment {
                // Edit and amount input use the Present animation, while confirmation and confetti
                // use Push.
                config = AnimationType.Present
                SavingsEditFragment().withInput(SavingsEditInput(sideEffect.savingsGoal))
            }
            is NavigateToInput -> pushFragment {
                config = AnimationType.Present
                // The title is resolved to a String here, while the icon and text are passed on as
                // resource ids for the fragment to resolve.
                SavingsInputFragment().withInput(
                    SavingsInputInput(
                        sideEffect.availableAmountInCents,
                        getString(sideEffect.titleRes),
                        sideEffect.showLater,
                        sideEffect.fundSourceIconRes,
                        sideEffect.fundSourceTextRes,
                    )
                )
            }
            is NavigateToGoalDetails -> pushFragment {
                config = sideEffect.animationType
                GoalDetailsFragment().withInput(
                    GoalDetailsInput(sideEffect.forOnboarding, sideEffect.savingsGoal, sideEffect.showBack)
                )
            }
            is NavigateToAutoContributions -> pushFragment {
                config = sideEffect.animationType
                AutoContributionsFragment().withInput(AutoContributionsInput(sideEffect.savingsGoal, sideEffect.showBack))
            }
            is NavigateToConfirmation -> pushFragment {
                config = AnimationType.Push
                SavingsConfirmationFragment().withInput(sideEffect.input)
            }
            is ConfettiEffect -> pushFragment {
                config = AnimationType.Push
                // The navigator builds this fragment, and its result comes back under the
                // navigator's own requestKey, which is registered in onCreate.
                confettiSuccessNavigator.createFragment(sideEffect.input)
            }
            is ShowErrorDialog -> SimpleDialog.show(
                sideEffect.dialogContent,
                supportFragmentManager,
                SavingsCoordinatorActivity::class.java.simpleName,
            ) { if (sideEffect.closeOnDismiss) finish() }
            is ShowToast -> toast.showToast(this, sideEffect.messageRes)
            is ScreenBack -> popBackStackOrFinish()
            is PopUpToLanding -> { supportFragmentManager.popBackStack(SavingsLandingFragment::class.java.simpleName, 0) }
            is Finish -> finish()
            is UpdateFragmentData -> {
                // The new goal is written into the stored arguments of the edit and landing
                // fragments, found by tags equal to their class simple names. Changing a Bundle
                // sends no callback, so these fragments see the values only when they next read
                // their arguments.
                val savingsGoal: SavingsGoal = sideEffect.updatedSavingsGoal
                val cardAccount = sideEffect.updatedCardAccount

                // Refresh the inputs of fragments already in the back stack with the updated goal.
                (supportFragmentManager
                    .findFragmentByTag(SavingsEditFragment::class.java.simpleName) as? SavingsEditFragment
                        )?.let { fragment ->
                            fragment.arguments?.getParcelable<SavingsEditInput>("input_key")?.let {
                                // The input is replaced only if the fragment already holds a
                                // SavingsEditInput; a fragment with no such input is left
                                // untouched.
                                fragment.arguments?.putParcelable("input_key", SavingsEditInput(savingsGoal))
                            }
                    }

                (supportFragmentManager
                    .findFragmentByTag(SavingsLandingFragment::class.java.simpleName) as? SavingsLandingFragment
                        )?.let { fragment ->
                        fragment.arguments?.getParcelable<SavingsLandingInput>("input_key")?.let {
                            // A null updatedCardAccount keeps the landing's existing account. For
                            // example, input (accountA, goalOld) with update (null, goalNew)
                            // becomes (accountA, goalNew).
                            val account = cardAccount ?: it.cardAccount
                            fragment.arguments?.putParcelable(
                                "input_key",
                                SavingsLandingInput(account, savingsGoal),
                            )
                        }
                    }
            }
        }
    }

    /**
     * This replaces any existing arguments with a new Bundle that holds only "input_key".
     * UpdateFragmentData reads and rewrites that same key.
     */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        arguments = bundleOf("input_key" to input)
    }

    /**
     * Returns null when the result Bundle has no "output_key" entry.
     */
    private fun Bundle.output(): Parcelable? = getParcelable("output_key")

    override fun renderViewState(viewState: ViewState) {
        // This is an unchecked cast: any state that is not a CoordinatorViewState throws
        // ClassCastException. The only part of the state used is the overlay flag.
        viewState as CoordinatorViewState
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listeners are registered after super.onCreate, which by then has run Hilt injection
        // and restored the fragments, so the confetti request key can be read.
        super.onCreate(savedInstanceState)

        // The safe cast turns a missing or mistyped payload into null, so the view model receives
        // a null output instead of the activity crashing.
        listenForFragmentResult("savings_intro_key") {
            viewModel.onEvent(HandleSavingsIntroOutput(it.output() as? SavingsIntroComponentBase))
        }
        listenForFragmentResult("savings_landing_key") {
            viewModel.onEvent(HandleSavingsLandingOutput(it.output() as? SavingsLandingEvents))
        }
        listenForFragmentResult("savings_edit_key") {
            viewModel.onEvent(HandleSavingsEditOutput(it.output() as? SavingsEditUiState))
        }
        listenForFragmentResult("goal_details_key") {
            viewModel.onEvent(HandleGoalDetailsOutput(it.output() as? GoalDetailsUiState))
        }
        listenForFragmentResult("auto_contributions_key") {
            viewModel.onEvent(HandleAutoContributionsOutput(it.output() as? AutoContributionsOutput))
        }
        listenForFragmentResult("savings_input_key") {
            viewModel.onEvent(HandleSavingsInputOutput(it.output() as? SavingsAdjustOutput))
        }
        listenForFragmentResult("savings_confirmation_key") {
            viewModel.onEvent(HandleSavingsConfirmationOutput(it.output() as? AdjustOutput))
        }
        // This key comes from the navigator rather than a literal string, so it always matches the
        // fragment that createFragment builds.
        listenForFragmentResult(confettiSuccessNavigator.requestKey) {
            viewModel.onEvent(HandleConfettiOutput(it.output() as? ConfettiSuccessOutput))
        }
    }
}
