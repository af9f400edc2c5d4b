/*
 * Runs the flow for terms the user has not accepted. The ViewModel emits effects, and handleEffect
 * turns them into an error dialog, a back-stack pop, a pushed TermsFragment, or a success toast
 * followed by finish. Results that the terms screen posts under TERMS_REQUEST_KEY go back to the
 * ViewModel. Each CoordinatorViewState toggles the header and the loading overlay. Dependencies
 * come from a ComponentManager that is created lazily on first request.
 */
package com.alleria.onboarding.base.impl.terms

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.impl.R
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.comparison.FadeAnimation
import app.onboarding.navigation.pushDestination
import com.alleria.onboarding.base.api.terms.TermsFragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.generated.GeneratedComponentManager
import app.navigation.ActivityContextListener
import app.ui3.ViewModelFactories
import terms.CloseTerms
import terms.ConfirmationEffect
import terms.NavigateToTerms
import terms.ShowErrorDialog
import terms.UnacceptedTermsEffect
import terms.UnacceptedTermsViewModel
import app.comparison.ToastPresenter

internal class UnacceptedTermsCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile lets a manager created on one thread be seen by other threads that read it without
     * taking componentLock.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()

    init {
        // Registered in init so the fields are injected before onCreate.
        addOnContextAvailableListener(ActivityContextListener(this, 101))
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    private fun getComponentManager(): ComponentManager =
        componentManager ?: synchronized(componentLock) {
            // Checked again under the lock so that two threads that both saw null do not each
            // build a manager.
            componentManager ?: ComponentManager(this).also { componentManager = it }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Kept as a field so onCreate can call onTermsResult on the typed ViewModel, while viewModel
     * exposes it only as BaseViewModel.
     */
    private val viewModelDelegate =
        viewModels<UnacceptedTermsViewModel>()
    override val viewModel: BaseViewModel by viewModelDelegate

    override fun handleEffect(effect: ViewEffect) {
        // Throws ClassCastException if any effect other than an UnacceptedTermsEffect is passed
        // in.
        when (val termsEffect = effect as UnacceptedTermsEffect) {
            is ShowErrorDialog -> SimpleDialog.show(
                termsEffect.dialogContent,
                supportFragmentManager,
                "UnacceptedTermsCoordinatorActivity"
            )

            is CloseTerms -> popBackStackOrFinish()
            is NavigateToTerms -> pushDestination {
                it.clazz = TermsFragment::class.java
                it.input = termsEffect.input
                it.config = termsEffect.animationType
            }
            is ConfirmationEffect -> {
                customToast.showToast(
                    context = this,
                    strResId = R.string.terms_confirmation_success,
                )
                // Ends the whole activity, whereas CloseTerms pops one back-stack entry when there
                // is one and finishes only otherwise.
                finish()
            }
        }
    }

    /**
     * Read only when a confirmation effect arrives; being lateinit, it throws if read before
     * injection has run.
     */
    @Inject
    lateinit var customToast: ToastPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult(TERMS_REQUEST_KEY) { result ->
            viewModelDelegate.value.onTermsResult(result)
        }
        // The overlay is the loading animation shown while the terms are submitted.
        setOverlayContent { FadeAnimation() }
    }

    override fun renderViewState(viewState: ViewState) {
        // Throws if the state is not a CoordinatorViewState.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    companion object {
        private const val TERMS_REQUEST_KEY = "terms_key"
    }
}
