package terms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.logging.logWarning
import app.model.ApiError
import app.model.UnknownError
import app.preauth.TermsRepository
import app.terms.TermsFailure
import app.transactions.UnacceptedTermsHandler
import app.ui2.TermsSwipeHelper
import app.ui3.logException
import app.ui3.reportError
import com.alleria.androidextensions.api.util.DialogContent.Error
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Shows the terms the user has not accepted yet, one screen after the other, and submits them once
 * the last one is accepted.
 */
class UnacceptedTermsViewModel(
    private val termsRepository: TermsRepository,
    private val handleUnacceptedTerms: UnacceptedTermsHandler,
    private val coroutineScope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    private val logTag by LoggerTagDelegate()

    /**
     * Only a change to loading starts showing terms; false is ignored.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            dispatch(ShowTermsAction)
        }
    }

    override fun createStateHolder(): StateHolder {
        val termsData = TermsSwipeHelper.toTermsData((input as UnacceptedTermsCoordinatorInput).terms, failure = TermsFailure.BACKFILL)
        return UnacceptedTermsCoordinatorStateHolder(termsData)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        return CoordinatorViewState(true, false)
    }

    /** The terms screen's result: its output under "output_key". */
    fun onTermsResult(result: Bundle) {
        @Suppress("DEPRECATION")
        val output = result.getParcelable<TermsOutput>("output_key") ?: return
        viewModelScope.launch(coroutineScope) { handleOutput(output) }
    }

    suspend fun handleOutput(output: TermsOutput) {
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
                    updateStateHolder { UnacceptedTermsCoordinatorStateHolder(remaining) }
                    emitEvent(
                        NavigateToTerms(
                            input = nextTerm,
                            animationType = AnimationType.Push
                        )
                    )
                }
            }

            is TermsOutput.BackClicked -> {
                // The shown term is no longer passed: the index steps back before the screen goes.
                updateStateHolder {
                    val holder = it as UnacceptedTermsCoordinatorStateHolder
                    holder.copy(termsData = TermsSwipeHelper.stepBack(holder.termsData))
                }
                emitEvent(CloseTerms)
            }

            else -> {
                // Any other output is logged and still ends the flow with a confirmation.
                logTag.logWarning("Unexpected output")
                emitEvent(ConfirmationEffect)
            }
        }
    }

    suspend fun submitTerms() {
        // Sets the loading flag before the request. Success, failure and any exception other than
        // cancellation all clear it again.
        setOverlayVisible(true)
        // Exceptions other than cancellation are caught here so they turn into an error dialog
        // instead of escaping the launched coroutine.
        try {
            val stateHolder = getStateHolder() as UnacceptedTermsCoordinatorStateHolder
            when (val result = termsRepository.submitTerms(stateHolder.termsData.terms)) {
                is Either.Success<*> -> {
                    // Loading is cleared before the terms handler runs and the confirmation is
                    // emitted.
                    setOverlayVisible(false)
                    handleUnacceptedTerms.handleUnacceptedTerms()
                    emitEvent(ConfirmationEffect)
                }

                is Either.Failure<*> -> {
                    val error = result.value as ApiError
                    reportError(logTag, error)
                    setOverlayVisible(false)
                    emitEvent(ShowErrorDialog(dialogContent = error.dialogContent))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unexpected errors are reported with code 905
            val error = UnknownError(e, 905, Error(errorCode = 905))
            logException(logTag, e)
            setOverlayVisible(false)
            emitEvent(ShowErrorDialog(dialogContent = error.dialogContent))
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
        updateStateHolder { UnacceptedTermsCoordinatorStateHolder(remaining) }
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
                ShowTermsAction -> showTerms()
                SubmitTermsAction -> submitTerms()
            }
        }
    }

    /** The loading overlay of the coordinator. */
    private suspend fun setOverlayVisible(visible: Boolean) =
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, visible) }

    init {
        initialize()
    }
}

/** The steps the view model runs on its dispatcher. */
sealed interface TermsAction

/** Shows the first term (or confirms at once when there is none). */
data object ShowTermsAction : TermsAction

/** Submits the accepted terms. */
data object SubmitTermsAction : TermsAction
