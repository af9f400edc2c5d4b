package app.onboarding.persona

import android.net.Uri
import app.messaging.parseInquiryUrl
import android.webkit.ValueCallback
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logDefault
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.CydeVelRepository
import app.suspend.SuspendSource
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.persona.PersonaEffectListener
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The Persona identity check: loads the inquiry link for the flow (onboarding or account
 * upgrade), shows it in the screen's web view, and turns Persona's redirect at the end into the
 * screen's output.
 */
internal class PersonaViewModel(
    private val walletRepository: SuspendSource,
    private val cydeVelRepository: CydeVelRepository,
    private val kycRepository: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var pendingUploadUri: String? = null

    init {
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // Runs only when loading turns on; the cast throws if the screen input is not a
            // PersonaInput.
            val flowType = (input as PersonaInput).flowType
            // Launched in viewModelScope, so the request is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch(dispatcher) {
                startPersonaFlow(flowType)
            }
        }
    }

    override fun createStateHolder(): StateHolder {
        return PersonaStateHolder(null)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        return PersonaViewState(
            isLoading = true,
            uriString = null,
        )
    }

    /**
     * Every path ends with isLoading false: success stores the chosen URI, while a failure result
     * or a thrown exception emits the error instead.
     */
    suspend fun startPersonaFlow(flowType: PersonaFlowType) {
        updateViewState { (it as PersonaViewState).copy(isLoading = true) }
        try {
            val result = when (flowType) {
                is PersonaFlowType.Onboarding -> {
                    walletRepository.getPersonaUris(
                        flowType.instantCardUser,
                        flowType.usingLocationLink,
                        flowType.passcodeConfirmed,
                        REDIRECT_URL,
                        flowType.userToken,
                    )
                }
                is PersonaFlowType.Upgrade -> {
                    cydeVelRepository.getPersonaUris()
                }
            }
            when (result) {
                is Success -> {
                    val kycUris = result.value
                    // The view mode, not the flow type, picks which of the two returned URIs is
                    // opened.
                    val nextUri = when (flowType.viewMode) {
                        PersonaFlowMode.STANDARD -> kycUris.standardUri
                        PersonaFlowMode.ADDITIONAL_INFORMATION -> kycUris.additionalDocumentationUri
                    }
                    updateStateHolder { PersonaStateHolder(nextUri) }
                    // Builds a fresh state rather than copying, so every field is set from this
                    // result.
                    updateViewState {
                        PersonaViewState(
                            isLoading = false,
                            uriString = nextUri,
                        )
                    }
                }
                is Failure -> {
                    val error = result.value
                    ErrorReporter.reportError(logger, error)
                    updateViewState { (it as PersonaViewState).copy(isLoading = false) }
                    emitEvent(PersonaEffectListener.Error(error.dialogContent))
                }
            }
        } catch (ex: Exception) {
            // Exceptions get one fixed error whose code and dialog code are both 905.
            val fallbackError = UnknownError(ex, 905, DialogContent.Error(errorCode = 905))
            logger.logDefault(ex)
            updateViewState { (it as PersonaViewState).copy(isLoading = false) }
            emitEvent(PersonaEffectListener.Error(fallbackError.dialogContent))
        }
    }

    /** The page has drawn: the loading overlay goes. */
    fun onPageShown() {
        viewModelScope.launch(dispatcher) {
            updateViewState { (it as PersonaViewState).copy(isLoading = false) }
        }
    }

    /**
     * Persona ends the inquiry by loading the redirect URL with the inquiry's id and status as
     * query parameters, read by [parseInquiryUrl]. Returns whether [url] was that redirect, which
     * the web view must then not load.
     */
    fun processUrl(url: Uri?): Boolean {
        if (url == null || !url.toString().startsWith(REDIRECT_URL)) return false
        viewModelScope.launch(dispatcher) {
            parseInquiryUrl(
                url.toString(),
                onComplete = { emitEvent(PersonaEffectListener.Output(PersonaOutput.Finished(it))) },
                // Without the inquiry's id or status nothing was submitted: the check counts as cancelled.
                onStatusUpdate = { emitEvent(PersonaEffectListener.Output(PersonaOutput.Canceled)) },
            )
        }
        return true
    }

    companion object {
        /** Where Persona returns to once the inquiry ends. */
        const val REDIRECT_URL = "https://app.example"
    }
}
