package com.alleria.wallet.savings.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.comparison.ToastPresenter
import confetti.ConfettiSuccessNavigator
import app.coordinator.CoordinatorViewState
import app.coordinator.ScreenInput
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import savings.coordinator.AutoContributionsEffect
import savings.coordinator.BackEffect
import savings.coordinator.ConfettiEffect
import savings.coordinator.ConfirmationEffect
import savings.coordinator.DismissEffect
import savings.coordinator.FinishEffect
import savings.coordinator.GoalDetailsEffect
import savings.coordinator.LandingOutput
import savings.coordinator.NavigateToInput
import savings.coordinator.PopUpToLanding
import savings.coordinator.SavingsCoordinatorViewModel
import savings.coordinator.SavingsEditEffect
import savings.coordinator.SavingsEvent
import savings.coordinator.ShowErrorDialog
import savings.coordinator.ShowToast
import savings.coordinator.UpdateFragmentData

@AndroidEntryPoint
class SavingsCoordinatorActivity : BaseNavigationActivity() {

    companion object {
        /**
         * It is Parcelable so the input can be carried in a Bundle or Intent extras.
         */
        @Parcelize
        data class SavingsCoordinatorInput(
            val cardAccount: CardAccount,
            val forAutoContributionDeeplink: Boolean,
        ) : ScreenInput
    }

    /**
     * This is a lateinit field filled by Hilt. Reading it before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
    @Inject lateinit var toast: ToastPresenter

    /**
     * The view model is scoped to this activity, so every effect and view state comes from one
     * shared instance.
     */
    override val viewModel: SavingsCoordinatorViewModel by viewModels()

    override fun handleEffect(effect: ViewEffect) {
        // This is an unchecked cast, so any effect that is not a SavingsEvent throws
        // ClassCastException before any branch runs.
        when (val sideEffect = effect as SavingsEvent) {
            is DismissEffect -> pushFragment { SavingsIntroFragment() }
            is LandingOutput -> pushFragment { SavingsLandingFragment().navigateWith(input = sideEffect) }
            is SavingsEditEffect -> pushFragment { SavingsEditFragment().navigateWith(input = sideEffect) }
            is NavigateToInput -> pushFragment {
                    navigation(
                        activity = this,
                        input = sideEffect,
                    )
                }
            is GoalDetailsEffect -> pushFragment { GoalDetailsFragment().navigateWith(input = sideEffect) }
            is AutoContributionsEffect -> pushFragment { AutoContributionsFragment().navigateWith(input = sideEffect) }
            is ConfirmationEffect -> pushFragment { SavingsConfirmationFragment().navigateWith(input = sideEffect) }
            is ConfettiEffect -> pushFragment {
                    confettiSuccessNavigator.navigation(
                        activity = this@SavingsCoordinatorActivity,
                        input = sideEffect.input,
                    )
                }
            is ShowErrorDialog -> SimpleDialog.show(
                dialogContent = sideEffect.dialogContent,
                fragmentManager = supportFragmentManager,
                dialogTag = SavingsCoordinatorActivity::class.java.simpleName,
                onDismiss = { finish() },
            )
            is ShowToast -> toast.showToast(
                context = this,
                messageRes = sideEffect.messageRes,
            )
            is BackEffect -> popBackStackOrFinish()
            is PopUpToLanding -> { supportFragmentManager.popBackStack(SavingsLandingFragment::class.java.simpleName, 0) }
            is FinishEffect -> finish()
            is UpdateFragmentData -> {
                val savingsGoal: SavingsGoal = sideEffect.updatedSavingsGoal
                // This may be null. The landing update below falls back to the existing account in
                // that case.
                val cardAccount = sideEffect.updatedCardAccount

                // Refresh the inputs of fragments already in the back stack with the updated goal.
                (supportFragmentManager
                    .findFragmentByTag(SavingsEditFragment::class.java.simpleName) as? SavingsEditFragment
                        )?.let { fragment ->
                            fragment.arguments?.getParcelable<SavingsEditInput>("input_key")?.let {
                                // The argument is replaced only when a SavingsEditInput is already
                                // stored under "input_key". A fragment without one keeps its
                                // arguments unchanged.
                                fragment.arguments?.putParcelable("input_key", SavingsEditInput(savingsGoal))
                            }
                    }

                (supportFragmentManager
                    .findFragmentByTag(SavingsLandingFragment::class.java.simpleName) as? SavingsLandingFragment
                        )?.let { fragment ->
                        fragment.arguments?.getParcelable<SavingsLandingInput>("input_key")?.let {
                            // A null updatedCardAccount keeps the account already held in the
                            // landing fragment's input. Only the goal is then refreshed.
                            val account = cardAccount ?: it.cardAccount
                            // The landing input is always rebuilt with the new goal, even when the
                            // account is unchanged.
                            fragment.arguments?.putParcelable(
                                "input_key",
                                SavingsLandingInput(account, savingsGoal),
                            )
                        }
                    }
            }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // This is an unchecked cast, so a view state other than CoordinatorViewState throws
        // ClassCastException here.
        viewState as CoordinatorViewState
        renderHeader(visible = viewState.isContentVisible)
        renderOverlay(visible = viewState.isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first. Hilt injects the fields during super.onCreate, and
        // confettiSuccessNavigator is read further down.
        super.onCreate(savedInstanceState)

        // Each result key routes to exactly one view model handler. A fragment setting a result
        // under any other key is ignored here.
        listenForFragmentResult(
            requestResultKey = "savings_intro_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onLandingDismiss) },
        )
        listenForFragmentResult(
            requestResultKey = "savings_landing_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onLandingEvent) },
        )
        listenForFragmentResult(
            requestResultKey = "savings_edit_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onEditEvent) },
        )
        listenForFragmentResult(
            requestResultKey = "goal_details_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onGoalDetailsEvent) },
        )
        listenForFragmentResult(
            requestResultKey = "auto_contributions_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onAutoContributionsEvent) },
        )
        listenForFragmentResult(
            requestResultKey = "savings_input_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onInputEvent) },
        )
        listenForFragmentResult(
            requestResultKey = "savings_confirmation_key",
            onSuccess = { viewModel.onEvent(evaluate = ::onConfirmationEvent) },
        )
        // The key is taken from the navigator, so it matches whatever key the confetti screen
        // reports under.
        listenForFragmentResult(
            requestResultKey = confettiSuccessNavigator.requestKey,
            onSuccess = { viewModel.onEvent(evaluate = ::onConfettiEvent) },
        )
        setOverlay(overlay = {
            RefreshOverlay(onCloseClick = viewModel.onEvent(::onRefreshOverlayCloseClick))
        })
    }}
