/*
 * Runs the phone-number change flow as a coordinator activity that turns the view model's effects
 * and view states into screen changes. Each effect becomes a pushed screen, a toast, a dialog, a
 * back step or a finish with a success or canceled output. Each view state sets the header, the
 * full-screen loader and the overlay. Child screens report back through fragment results under
 * fixed keys, and each result is handed to the view model. Authentication events from the shared
 * emitter are collected while the activity is started, and only those tagged for the phone change
 * reach the view model as a token.
 */
package com.alleria.account.updatephone.impl.coordinator

import app.navigation.EntryPointNavigationActivity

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
import app.coroutine.AuthenticateUpdatePhone
import app.coroutine.HandleContactSupportRequiredOutput
import app.coroutine.HandleSecurityCheckOutput
import app.coroutine.ScreenContent
import androidx.compose.runtime.currentComposer
import app.coroutine.UpdatePhoneCoordinatorViewState
import app.coroutine.UpdatePhoneViewModel
import app.coroutine.UpdatePhoneViewEffect as ViewEffect
import app.coroutine.Finish
import app.coroutine.NavigateBack
import app.coroutine.NavigateToContactSupportRequired
import app.coroutine.NavigateToFindAccount
import app.coroutine.NavigateToPasscodeEntry
import app.coroutine.NavigateToPhoneCodeEntry
import app.coroutine.NavigateToPhoneNumberEntry
import app.coroutine.NavigateToSecurityCheck
import app.coroutine.NavigationStateLambda
import app.coroutine.ShowErrorDialog
import app.coroutine.ShowSimpleCheckToast
import app.coroutine.ShowToastAndStartPhoneCodeResendTimeout
import app.onboarding.navigation.pushDestination
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment

@AndroidEntryPoint
internal class UpdatePhoneCoordinatorActivity : EntryPointNavigationActivity(42) {

    override val viewModel by viewModels<UpdatePhoneViewModel>()

    /**
     * Shared source of sticky events; this activity reads authentication results from it and
     * clears the current event once it accepts one.
     */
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
            // Collection is cancelled when the activity drops below STARTED and relaunched on each
            // start, so events are only handled while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventHandler.events.collect {
                    handleAuthentication(it)
                }
            }
        }
        // Contact-support and security-check outputs are queued as side effects, while the three
        // entry-screen outputs go to suspend handlers and so are launched in lifecycleScope.
        listenForFragmentResult(CONTACT_SUPPORT_REQUIRED_KEY) { viewModel.emitSideEffect(HandleContactSupportRequiredOutput(it.output())) }
        listenForFragmentResult(securityCheckNavigator.resultKey) { viewModel.emitSideEffect(HandleSecurityCheckOutput(it.output())) }
        listenForFragmentResult(PHONE_CODE_ENTRY_KEY) { lifecycleScope.launch { viewModel.handlePhoneCodeEntryOutput(it.output()) } }
        listenForFragmentResult(PASSCODE_ENTRY_KEY) { lifecycleScope.launch { viewModel.handlePasscodeEntryOutput(it.output()) } }
        listenForFragmentResult(PHONE_NUMBER_ENTRY_KEY) { lifecycleScope.launch { viewModel.handlePhoneNumberEntryOutput(it.output()) } }
    }

    /** The value the child screen set its result with, under "output_key". */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T> Bundle.output(): T = get("output_key") as T

    override fun finish() {
        super.finish()
        // Called after super.finish so that the exit itself uses the slide-left and slide-down
        // animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_down)
    }

    // Only authentication results requested for the phone change are handled here.
    suspend fun handleAuthentication(event: StickyEvent?) {
        if (event !is Authenticate) return

        if (event.tag != PHONE_TAG) return

        // The event is cleared before the token is forwarded.
        eventHandler.emitNone()
        viewModel.emitSideEffect(AuthenticateUpdatePhone(token = event.token))
    }

    /**
     * Narrows the base effect to this flow's effect type; any other effect type throws
     * ClassCastException here.
     */
    override fun handleEffect(viewEffect: app.coordinator.ViewEffect) = handleEffect(viewEffect as ViewEffect)

    fun handleEffect(effect: ViewEffect) {
        // Passcode entry and contact-support screens are set up through NavigationStateLambda with
        // the effect's forFindAccount flag, and the other screens are pushed with a class, input
        // and push animation.
        when (effect) {
            is NavigateToPhoneCodeEntry -> pushDestination { it.clazz = PhoneCodeEntryFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            is NavigateToPasscodeEntry -> pushDestination { NavigationStateLambda(effect.forFindAccount, 0).invoke(it) }
            is NavigateToPhoneNumberEntry -> pushDestination { it.clazz = PhoneNumberEntryFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            is NavigateToContactSupportRequired -> pushDestination { NavigationStateLambda(effect.forFindAccount, 1).invoke(it) }
            // Find account is the phone number entry screen with its own input.
            is NavigateToFindAccount -> pushDestination { it.clazz = PhoneNumberEntryFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            is NavigateToSecurityCheck -> pushFragment { securityCheckNavigator.navigateTo(effect.email) }
            is Finish -> finishWithOutput(if (effect.success) UpdatePhoneCoordinatorOutput.Success else UpdatePhoneCoordinatorOutput.Canceled)
            is ShowSimpleCheckToast -> {
                // Shows the message resource carried by the effect.
                toast.showToast(this, effect.messageRes)
            }
            is ShowToastAndStartPhoneCodeResendTimeout -> {
                toast.showToast(this,  R.string.new_code_sent)
                // The resend countdown is started on the phone code screen found through
                // supportFragmentManager, right after the new-code toast.
                PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
            }
            is NavigateBack -> {
                // Steps back one screen, or finishes the activity when there is nothing left to
                // pop.
                popBackStackOrFinish()
            }
            is ShowErrorDialog -> {
                // The dialog is tagged with TAG, and its positive action ends the flow as Canceled
                // only when closeOnDismiss is set; otherwise the user stays on the current screen.
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = TAG,
                    positiveAction = {
                        // Only errors the flow cannot go on from close it.
                        if (effect.closeOnDismiss) finishWithOutput(output = UpdatePhoneCoordinatorOutput.Canceled)
                    }
                )
            }
        }
    }

    /**
     * Same narrowing as for effects; a state of another type throws ClassCastException.
     */
    override fun renderViewState(viewState: app.coordinator.ViewState) = renderViewState(viewState as UpdatePhoneCoordinatorViewState)

    fun renderViewState(viewState: UpdatePhoneCoordinatorViewState) {
        with(viewState) {
            // The header follows content visibility alone, independent of the loader flags.
            setHeaderVisible(visible = viewState.isContentVisible)
            if (isFullScreenLoaderVisible) {
                // While loading, the overlay hosts the loader composable; otherwise its content is
                // replaced with an empty one so no stale loader remains.
                setOverlayContent {
                    ScreenContent(this@UpdatePhoneCoordinatorActivity, 0)(currentComposer, 0)
                }
            } else {
                setOverlayContent {}
            }
            // The overlay shows if either flag is set, e.g. isOverlayVisible false with the loader
            // on still shows it.
            setOverlayVisible(visible = isOverlayVisible || this.isFullScreenLoaderVisible)
        }
    }

    /**
     * The result keys must match the keys the child screens set their results under, and PHONE_TAG
     * must match the tag of the authentication request, or the listeners and the tag check ignore
     * them.
     */
    companion object {
        private const val TAG = "UpdatePhoneCoordinatorActivity"
        private const val PHONE_TAG = "PHONE_TAG"
        private const val CONTACT_SUPPORT_REQUIRED_KEY = "contact_support_required_key"
        private const val PHONE_CODE_ENTRY_KEY = "phone_code_entry_key"
        private const val PASSCODE_ENTRY_KEY = "passcode_entry_key"
        private const val PHONE_NUMBER_ENTRY_KEY = "phone_number_entry_key"
    }
}
