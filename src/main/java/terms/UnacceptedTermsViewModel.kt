package terms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.failures.logFailure
import app.logging.logWarning
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.left
import app.preauth.TermsRepository
import app.reporting.toLogger
import app.signup.TermsStateUpdate
import app.terms.AgreementAction
import app.terms.TermsFailure
import app.transactions.UnacceptedTermsHandler
import app.ui2.TermsSwipeHelper
import app.ui3.ErrorReporter
import app.ui3.logException
import app.updates.AccountLookupLoadingDispatcher
import com.alleria.androidextensions.api.util.DialogContent.Error
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UnacceptedTermsViewModel(
    private val termsRepository: TermsRepository,
    private val handleUnacceptedTerms: UnacceptedTermsHandler,
    private val coroutineScope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<UnacceptedTermsCoordinatorInput>(savedStateHandle) {

    /**
     * Only a change to loading starts showing terms; false is ignored.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            dispatch(AddCardAction)
        }
    }

    override fun createStateHolder(): StateHolder {
        val termsData = TermsSwipeHelper.toTermsData(input.terms, failure = TermsFailure.BACKFILL)
        return UnacceptedTermsCoordinatorStateHolder(termsData)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        return CoordinatorViewState()
    }

    suspend fun handleOutput(output: AgreementAction) {
        when (output) {
            is TermsOutput.ContinueClicked -> {
                // The cast relies on createStateHolder returning this type; any other holder
                // throws ClassCastException.
                val stateHolder = getStateHolder() as UnacceptedTermsCoordinatorStateHolder
                val (nextTerm, remaining) = TermsSwipeHelper.currentTermAndNext(stateHolder.termsData)
                // With no further term, every term has been shown, so the terms are submitted.
                if (nextTerm == null) {
                    dispatch(SubmitTermsAction)
                } else {
                    // Stores the remaining terms so the next Continue reads them from the state
                    // holder.
                    updateStateHolder(TermsStateUpdate(terms = remaining, caseIndex = UNACCEPTED))
                    emitEvent(
                        NavigateToTerms(
                            input = nextTerm,
                            animationType = AnimationType.Push
                        )
                    )
                }
            }

            is TermsOutput.BackClicked -> {
                updateStateHolder(AccountLookupLoadingDispatcher(20))
                emitEvent(DetailsAction)
            }

            else -> {
                // Any other output is logged and still ends the flow with a confirmation.
                logWarning("Unexpected output", logTag)
                emitEvent(ConfirmationEffect)
            }
        }
    }

    suspend fun submitTerms() {
        // Sets the loading flag before the request. Success, failure and any exception all clear
        // it again.
        _viewState.emit((viewState.value as CoordinatorViewState).copy(true))
        val errorReporter = ErrorReporter()
        // Exceptions are caught here so they turn into an error dialog instead of escaping the
        // launched coroutine.
        try {
            val stateHolder = getStateHolder() as UnacceptedTermsCoordinatorStateHolder
            when (val result = termsRepository.submitTerms(stateHolder.termsData.terms)) {
                is Success -> {
                    // Loading is cleared before the terms handler runs and the confirmation is
                    // emitted.
                    _viewState.emit((viewState.value as CoordinatorViewState).copy(false))
                    handleUnacceptedTerms.handleUnacceptedTerms()
                    emitEvent(ConfirmationEffect)
                }

                is Failure -> {
                    logFailure(errorReporter.toLogger(), result.apiError)
                    _viewState.emit((viewState.value as CoordinatorViewState).copy(false))
                    emitEvent(ShowErrorDialog(dialogContent = result.apiError.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected errors are reported with code 905
            val error = UnknownError(e, 905, Error(errorCode = 905))
            logException(errorReporter.toLogger(), e)
            _viewState.emit((viewState.value as CoordinatorViewState).copy(false))
            emitEvent(ShowErrorDialog(dialogContent = error.dialogContent))
            Either.left(error)
        }
    }

    suspend fun showTerms() {
        val stateHolder = getStateHolder() as UnacceptedTermsCoordinatorStateHolder
        val (nextTerm, remaining) = TermsSwipeHelper.currentTermAndNext(stateHolder.termsData)
        // With nothing to show, the flow confirms at once and leaves the state holder unchanged.
        if (nextTerm == null) {
            emitEvent(
             ConfirmationEffect)
            return
        }
        // The first term is presented; later terms are pushed from the Continue branch.
        updateStateHolder(TermsStateUpdate(terms = remaining, caseIndex = INDEX_TERMS_INITIALIZED))
        emitEvent(
            NavigateToTerms(
                input = nextTerm,
                animationType = AnimationType.Present
            )
        )
    }

    fun dispatch(action: TermsAction) {
        // Runs on the injected dispatcher inside viewModelScope, so pending work is cancelled when
        // the view model is cleared.
        viewModelScope.launch(coroutineScope) {
            when (action) {
                AddCardAction -> showTerms()
                SubmitTermsAction -> submitTerms()
            }
        }
    }

    init {
        initialize()
    }

    companion object {
        private const val UNACCEPTED = 2
        private const val INDEX_TERMS_INITIALIZED = 3
    }
}
