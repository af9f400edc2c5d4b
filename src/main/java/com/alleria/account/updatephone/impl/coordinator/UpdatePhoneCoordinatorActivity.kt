package com.alleria.account.updatephone.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.account.updatephone.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import support.ContactSupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.events.EventEmitter
import app.creators.StickyEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import securitycheck.SecurityCheckNavigator
import app.comparison.ToastPresenter
import app.coroutine.ScreenContent
import app.coroutine.UpdatePhoneCoordinatorViewState
import app.coroutine.UpdatePhoneViewModel
import updatephone.ViewEffect

@AndroidEntryPoint
internal class UpdatePhoneCoordinatorActivity : BaseNavigationActivity<UpdatePhoneCoordinatorViewState, UpdatePhoneViewModel>() {

    override val viewModel by viewModels<UpdatePhoneViewModel>()

    @Inject
    lateinit var eventHandler: EventEmitter
    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator
    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator
    @Inject
    lateinit var toast: ToastPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched on
            // every start, so events are only handled while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventHandler.events.collect {
                    handleAuthentication(it)
                }
            }
        }
        // Each key routes one child screen's result to the view model, so a key must match the one
        // the pushed fragment reports with. They are registered in onCreate so results also arrive
        // after recreation.
        registerForFragmentResult(CONTACT_SUPPORT_REQUIRED_KEY) { viewModel.onContactSupportRequiredResult(it) }
        registerForFragmentResult(securityCheckNavigator.resultKey) { viewModel.onSecurityCheckResult(it) }
        registerForFragmentResult(PHONE_CODE_ENTRY_KEY) { viewModel.onPhoneCodeEntryResult(it) }
        registerForFragmentResult(PASSCODE_ENTRY_KEY) { viewModel.onPasscodeEntryResult(it) }
        registerForFragmentResult(PHONE_NUMBER_ENTRY_KEY) { viewModel.onPhoneNumberEntryResult(it) }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_down)
    }

    // Only authentication results requested for the phone change are handled here.
    private suspend fun handleAuthentication(event: StickyEvent?) {
        if (event !is Authenticate) return

        // Events with other tags return before the clear below, so they stay available for other
        // listeners.
        if (event.tag != PHONE_TAG) return

        // Clearing happens before the token is forwarded, so a restarted collector above does not
        // handle the same authentication twice.
        eventHandler.emitNone()
        viewModel.emitSideEffect(UpdatePhoneViewModel.SideEffect.AuthenticateUpdatePhone(authToken = event.token))
    }

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.NavigateToPhoneCodeEntry -> pushFragment { PhoneCodeEntryFragment.newInstance(effect.oldPhoneNumber) }
            is ViewEffect.NavigateToPasscodeEntry -> pushFragment { PasscodeEntryFragment.newInstance(effect.forFindAccount) }
            is ViewEffect.NavigateToPhoneNumberEntry -> pushFragment { PhoneNumberEntry.newInstance() }
            is ViewEffect.NavigateToContactSupportRequired -> pushFragment { ContactSupportRequired.newInstance(effect.forFindAccount) }
            is ViewEffect.NavigateToContactSupport -> contactSupportNavigator.navigate(this, TAG)
            is ViewEffect.NavigateToFindAccount -> pushFragment { FindAccountFragment.newInstance() }
            is ViewEffect.NavigateToSecurityCheck -> pushFragment { securityCheckNavigator.navigateTo(effect.email) }
            is ViewEffect.Finish -> finishWithOutput(if (effect.success) UpdatePhoneCoordinatorOutput.Success else UpdatePhoneCoordinatorOutput.Canceled)
            is ViewEffect.ShowSimpleCheckToast -> {
                toast.showToast(this, effect.messageRes)
            }
            is ViewEffect.ShowToastAndStartPhoneCodeResendTimeout -> {
                toast.showToast(this,  R.string.new_code_sent)
                // The resend timeout is restarted on the phone code screen found through the
                // fragment manager.
                PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
            }
            is ViewEffect.NavigateBack -> {
                popBackStackOrFinish()
            }
            is ViewEffect.ShowErrorDialog -> {
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    fragmentTag = TAG,
                    dismissListener = {
                        finishWithOutput(output = UpdatePhoneCoordinatorOutput.Canceled)
                    }
                )
            }
        }
    }

    override fun renderViewState(viewState: UpdatePhoneCoordinatorViewState) {
        with(viewState) {
            setHeaderVisible(visible = viewState.isContentVisible)
            if (isFullScreenLoaderVisible) {
                setOverlayContent {
                    ScreenContent()
                }
            } else {
                // Clears the loader content when it is hidden, so a visible overlay never keeps
                // showing a stale loader.
                setOverlayContent {}
            }
            // The loader forces the overlay on even when isOverlayVisible is false.
            setOverlayVisible(visible = isOverlayVisible || this.isFullScreenLoaderVisible)
        }
    }

    companion object {
        private const val TAG = "UpdatePhoneCoordinatorActivity"
        private const val PHONE_TAG = "PHONE_TAG"
        private const val CONTACT_SUPPORT_REQUIRED_KEY = "contact_support_required_key"
        private const val PHONE_CODE_ENTRY_KEY = "phone_code_entry_key"
        private const val PASSCODE_ENTRY_KEY = "passcode_entry_key"
        private const val PHONE_NUMBER_ENTRY_KEY = "phone_number_entry_key"
    }
}
