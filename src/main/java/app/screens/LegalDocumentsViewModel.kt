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

/**
 * The legal documents screen (LegalDocumentsFragment): the list of documents, each opened in the
 * browser. No call in this build lists the documents (TermsRepository only has the terms still to
 * accept), so the list holds only what is put into its view state.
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
