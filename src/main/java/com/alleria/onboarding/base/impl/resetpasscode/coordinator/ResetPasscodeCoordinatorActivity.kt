/*
 * Hosts the reset-passcode flow and turns what the ResetPasscodeCoordinator view model emits into
 * screen changes. handleEffect maps each effect to a fragment push, the email-sent bottom sheet, a
 * security check, a dialog, closing or finishing. renderViewState maps view states to header and
 * overlay visibility. onCreate sends fragment results back into the view model and starts
 * collecting view states and app events. It sends StartEvent last, so the listeners and collectors
 * are registered before the view model receives it. The companion flag resumed is shared by every
 * instance in the process.
 */
package com.alleria.onboarding.base.impl.resetpasscode.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import biometrics.PasscodeBiometricPromptManagerFactory
import app.preauth.PasscodeBiometricsRepository
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.resetpasscode.coordinator.ResetPasscodeCoordinatorOutput
import com.alleria.onboarding.base.impl.R
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentInput
import dagger.hilt.android.AndroidEntryPoint
import app.events.EventEmitter
import app.event.collector.StickyEventCollector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.comparison.ToastPresenter
import resetflow.CloseSessionEvent
import resetflow.DialogEvent
import account.flow.FinishEvent
import resetflow.MessageEvent
import resetflow.PushEvent
import account.flow.ResetPasscodeCoordinator
import resetflow.ResetPasscodeCoordinatorEffect
import resetflow.SecurityCheckEvent
import resetflow.ShowScreenEvent
import resetflow.StartEvent
import securitycheck.SecurityCheckNavigator

@AndroidEntryPoint
internal class ResetPasscodeCoordinatorActivity : EntryPointNavigationActivity(48) {

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var eventEmitter: EventEmitter

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var passcodeBiometricsRepository: PasscodeBiometricsRepository

    @Inject
    lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory

    override val viewModel: ResetPasscodeCoordinator by viewModels()

    override fun handleEffect(effect: ViewEffect) {
        // The cast throws if the view model emits an effect that is not a
        // ResetPasscodeCoordinatorEffect; after it, the when can match the flow's own event types.
        effect as ResetPasscodeCoordinatorEffect
        when (effect) {
            is PushEvent -> pushFragment { config = effect.navigationAnimationType; enabled = effect.addToBackstack; effect.createFragment() }
            is ShowScreenEvent -> pushFragment { viewModel.createNextScreen() }
            is MessageEvent -> showBottomSheet {
                // The sheet reads this address as input.emailAddress and formats it into its first
                // description line.
                input = EmailVerificationSentInput(effect.emailAddress)
                EmailVerificationSentBottomSheetDialogFragment()
            }
            is SecurityCheckEvent -> {
                // The security check is shown on the activity's fragment manager, and its result
                // comes back through the listener on securityCheckNavigator.resultKey registered
                // in onCreate.
                securityCheckNavigator.show(supportFragmentManager)
                toast.showToast(this, R.string.security_check_needed_message)
            }
            is DialogEvent -> SimpleDialog.show(
                dialogContent = effect.content,
                fragmentManager = supportFragmentManager,
                tag = "ResetPasscodeCoordinatorActivity"
            ) { viewModel.onDialogOptionSelect(effect) }

            is CloseSessionEvent -> popBackStackOrFinish()

            is FinishEvent -> if (effect.success) {
                // Only a successful finish returns ResetPasscodeCoordinatorOutput.Success to the
                // caller; a failed one closes the activity with no output.
                finishWithOutput(ResetPasscodeCoordinatorOutput.Success)
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resumed = true
        passcodeBiometricPromptManagerFactory.create(this, passcodeBiometricsRepository)
        // Each listener forwards one fragment result to the view model; a child must send its
        // result under the same key, such as the sheet's EMAIL_VERIFICATION_SENT_KEY, or the view
        // model never hears of it.
        listenForFragmentResult(securityCheckNavigator.resultKey) { result ->
            viewModel.handleSecurityCheckResult(result)
        }
        listenForFragmentResult("passcode_entry_key") { output ->
            viewModel.handlePasscodeResult(output)
        }
        listenForFragmentResult(EmailVerificationSentBottomSheetDialogFragment.EMAIL_VERIFICATION_SENT_KEY) { _ ->
            viewModel.handleEmailVerificationSentResult()
        }

        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed and
        // start again in a recreated instance.
        lifecycleScope.launch { viewModel.viewState.collect { viewState -> renderViewState(viewState) } }
        // The e-mailed reset link comes in as a sticky Authenticate event (MfaDeepLinkHandler, PASSCODE_TAG);
        // StickyEventCollector's scenario 13 hands its token to the view model.
        lifecycleScope.launch { eventEmitter.events.collect(StickyEventCollector(this@ResetPasscodeCoordinatorActivity, 13)) }

        // viewModels() keeps the same view model across configuration changes, so a recreated
        // activity sends StartEvent again to the existing view model.
        viewModel.sendEvent(StartEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag also turns false when the activity is destroyed for a configuration change, and
        // stays false until the new instance's onCreate.
        resumed = false
    }

    override fun renderViewState(viewState: ViewState) {
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    companion object {
        // True from onCreate until onDestroy of an instance of this activity.
        var resumed = false
    }
}
