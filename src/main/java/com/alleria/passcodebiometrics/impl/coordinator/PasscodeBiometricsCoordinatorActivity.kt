/*
 * Hosts the passcode flow. The view model emits effects, and handleEffect turns each one into a
 * push of the entry screen, a result for the caller, a deep link, the home screen or a plain
 * finish. States from the view model are mapped by renderViewState onto the overlay and the window
 * colour. Results from the entry fragment come back through a listener registered in onCreate and
 * go to the view model. When the input blocks content, a static flag marks the launch lock as
 * active from onCreate to onDestroy, and finishing shows pending terms; start() runs only on first
 * creation.
 */
package com.alleria.passcodebiometrics.impl.coordinator

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.comparison.FadeAnimation
import app.component.ComponentManager
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.generated.GeneratedComponentManager
import app.home.support.HomeActivityLauncher
import app.navigation.ActivityContextListener
import app.onboarding.navigation.pushDestination
import app.passcode.biometrics.FinishEffect
import app.passcode.biometrics.HomeNavigationEffect
import app.passcode.biometrics.LaunchDeeplink
import app.passcode.biometrics.NavigateToPasscodeEntry
import app.passcode.biometrics.PasscodeBiometricsViewState
import app.passcode.biometrics.PasscodeEntryViewModel
import app.passcode.biometrics.SendSuccessOutput
import app.transactions.UnacceptedTermsHandler
import app.ui3.ViewModelFactories
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput
import javax.inject.Inject

/**
 * The passcode check over the app (launch lock) or before a sensitive step: it shows the passcode
 * entry screen and, once the passcode is verified, returns it to the caller, opens the deep link or
 * the home screen.
 */
open class PasscodeBiometricsCoordinatorActivity : BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile so that the double-checked init in componentManager publishes a fully built
     * instance to other threads.
     */
    @Volatile
    var _componentManager: ComponentManager? = null
    val lockObj = Any()
    private val passcodeViewModel by viewModels<PasscodeEntryViewModel>()

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 33))
    }

    @Inject
    lateinit var handleUnacceptedTerms: UnacceptedTermsHandler

    @Inject
    lateinit var homeNavigator: HomeActivityLauncher

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with the app's activity factory, so view models such as
     * passcodeViewModel are built through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Exposes the passcode view model to the base activity as its view model.
     */
    override val viewModel: BaseViewModel
        get() = passcodeViewModel

    /** The lock blocks the app's content while it stands; a confirmation does not. */
    private val isLaunchLock: Boolean
        get() = intent.getParcelableExtra<PasscodeBiometricsCoordinatorInput>("input_key")?.blockContent == true

    override fun handleEffect(viewEffect: ViewEffect) {
        when (val effect = viewEffect) {
            is NavigateToPasscodeEntry -> pushDestination {
                it.clazz = PasscodeEntryFragment::class.java
                it.input = effect.passcodeInput
                it.config = AnimationType.Push
            }

            is SendSuccessOutput -> {
                // The output is set before finishFlow ends the activity, so it is in place when
                // the activity closes.
                setOutputResult(PasscodeBiometricsCoordinatorOutput.Success(effect.passcode))
                // Unlike FinishEffect, which calls finish() directly, this path and the next two
                // go through finishFlow, so a launch lock also checks terms.
                finishFlow()
            }

            is LaunchDeeplink -> {
                // The link is handled by this app only.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.deepLinkUri)).setPackage(packageName))
                finishFlow()
            }

            is HomeNavigationEffect -> {
                homeNavigator.startHomeActivity(this)
                finishFlow()
            }

            is FinishEffect -> finish()
        }
    }

    val componentManager: ComponentManager
        get() {
            // The first check skips locking once the manager is built; the second, inside the
            // lock, stops two threads from each creating one.
            if (_componentManager == null) {
                synchronized(lockObj) {
                    if (_componentManager == null) {
                        _componentManager = ComponentManager(this)
                    }
                }
            }
            return _componentManager!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every creation, recreation included, and hands each entry fragment result
        // to the view model.
        listenForFragmentResult(PASSCODE_ENTRY_KEY) { result -> passcodeViewModel.onPasscodeEntryResult(result) }
        if (isLaunchLock) {
            // Sets a static flag that any code can read to tell that a content-blocking lock is
            // open.
            launchLockActive = true
        }
        // The overlay is the loading animation.
        setOverlayContent { FadeAnimation() }
        // A recreated activity keeps the screen it had.
        if (savedInstanceState == null) {
            passcodeViewModel.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isLaunchLock rereads the same intent extra, so the flag is cleared only by an instance
        // that set it.
        if (isLaunchLock) {
            launchLockActive = false
        }
    }

    /** Opens the passcode entry screen again with [input], so the user can retry the passcode. */
    fun verifyPasscode(input: PasscodeEntryInput) {
        // Same push as for NavigateToPasscodeEntry, but with input given by the caller.
        pushDestination {
            it.clazz = PasscodeEntryFragment::class.java
            it.input = input
            it.config = AnimationType.Push
        }
    }

    fun finishFlow() {
        // After the launch lock the terms not yet accepted are checked.
        if (isLaunchLock) {
            handleUnacceptedTerms.showTerms(this)
        }
        finish()
    }

    override fun renderViewState(viewState: ViewState) {
        // Only PasscodeBiometricsViewState is handled; any other state type throws
        // ClassCastException here.
        viewState as PasscodeBiometricsViewState
        setHeaderVisible(true)
        setOverlayVisible(viewState.isOverlayVisible)
        // windowColor is a colour resource id, resolved with getColor and set as the whole window
        // background.
        window.setBackgroundDrawable(ColorDrawable(getColor(viewState.windowColor)))
    }

    companion object {

        /**
         * Key of the fragment result that the onCreate listener waits for.
         */
        private const val PASSCODE_ENTRY_KEY = "passcode_entry_key"
        /**
         * Process-wide and not saved with instance state; true from onCreate to onDestroy of a
         * content-blocking instance.
         */
        var launchLockActive = false
    }
}
