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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import terms.CloseTerms
import terms.ConfirmationEffect
import terms.NavigateToTerms
import terms.ShowErrorDialog
import terms.TermsOverlayContent
import terms.UnacceptedTermsEffect
import terms.UnacceptedTermsViewModel
import app.comparison.ToastPresenter

@AndroidEntryPoint
internal class UnacceptedTermsCoordinatorActivity : BaseNavigationActivity() {
    /**
     * The delegate is kept separately so onCreate can reach onTermsResult on the concrete type,
     * while viewModel exposes only the base type.
     */
    private val viewModelDelegate =
        viewModels<UnacceptedTermsViewModel>()
    override val viewModel: BaseViewModel<*, *> by viewModelDelegate

    override fun handleEffect(effect: ViewEffect) {
        // Any effect that is not an UnacceptedTermsEffect makes this cast throw
        // ClassCastException.
        when (val termsEffect = effect as UnacceptedTermsEffect) {
            is ShowErrorDialog -> SimpleDialog.showDialog(
                termsEffect.dialogContent,
                supportFragmentManager,
                "UnacceptedTermsCoordinatorActivity"
            )

            is CloseTerms -> popBackStackOrFinish()
            is NavigateToTerms -> pushFragment { termsEffect.fragment }
            is ConfirmationEffect -> {
                customToast.showToast(
                    context = this,
                    textResource = R.string.terms_confirmation_success,
                )
                // The activity closes right after the toast is shown.
                finish()
            }
        }
    }

    @Inject
    lateinit var customToast: ToastPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result listener is registered under TERMS_REQUEST_KEY on every creation, so terms
        // results reach the view model.
        setResultListener(TERMS_REQUEST_KEY) { result ->
            viewModelDelegate.value.onTermsResult(result)
        }
        setOverlayContent(TermsOverlayContent)
    }

    override fun renderViewState(viewState: ViewState) {
        // Any state that is not a CoordinatorViewState makes this cast throw.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    companion object {
        private const val TERMS_REQUEST_KEY = "terms_key"
    }
}
