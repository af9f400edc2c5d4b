package app.screens

import androidx.lifecycle.viewModelScope
import app.config.AppConfiguration
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.preauth.TermsRepository
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.terms.Term
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.ApiError
import app.ui3.logApiError
import com.alleria.networking.api.models.Either

/**
 * The legal documents screen (LegalDocumentsFragment): the list of documents, each opened in the
 * browser; the first load asks the terms service for them (fetchDocuments).
 */
class LegalDocumentsViewModel(
    private val termsRepository: TermsRepository,
    private val appConfiguration: AppConfiguration,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = NoStateHolder

    override fun createViewState(stateHolder: StateHolder): ViewState = LegalDocumentsViewState(documents = emptyList())

    /** The screen's first load asks for the documents. */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) viewModelScope.launch(dispatcher) { fetchDocuments() }
    }

    /**
     * The documents are the terms the terms service lists (the repository's one read, GET terms/show); a failed
     * call shows its dialog (ShowDialogEffect), an unexpected one the generic error 905.
     */
    suspend fun fetchDocuments() {
        val log by LoggerTagDelegate()
        try {
            when (val response = termsRepository.fetchShowTerms()) {
                is Either.Success -> updateViewState { LegalDocumentsViewState(documents = response.value) }
                is Either.Failure -> {
                    val error = response.value as ApiError
                    log.logApiError(error)
                    emitEvent(ShowDialogEffect(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            logException(log, e)
            emitEvent(ShowDialogEffect(dialogContent))
        }
    }

    /** Each action runs in its own coroutine on [dispatcher]. */
    fun handleAction(action: LoadLegalDocumentsAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is LoadLegalDocumentsAction.DocumentClicked -> emitEvent(OpenDocumentEffect(action.document.url))
                LoadLegalDocumentsAction.CloseClicked -> emitEvent(SendOutputEffect(LegalDocumentsOutput.CloseClicked))
            }
        }
    }
}

/** What the legal documents screen shows: [documents] in their order. */
data class LegalDocumentsViewState(val documents: List<Term>) : ScreenListener

/** What the legal documents screen asks of its view model. */
sealed interface LoadLegalDocumentsAction {
    /** Opens [document] (its url). */
    data class DocumentClicked(val document: Term) : LoadLegalDocumentsAction

    /** The close button: the screen reports CloseClicked to its host. */
    data object CloseClicked : LoadLegalDocumentsAction
}

/** Opens [documentUrl] outside the app. */
data class OpenDocumentEffect(val documentUrl: String) : NavigationAction

/** The screen reports [output] to its host. */
data class SendOutputEffect(val output: ScreenEvent) : NavigationAction

/** Shows [viewState] (a failed call); closing it closes the screen. */
data class ShowDialogEffect(val viewState: DialogContent) : NavigationAction
