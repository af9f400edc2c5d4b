package app.onboarding.persona

import android.webkit.ValueCallback
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.logging.Logger2
import app.logging.e
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.left
import app.preauth.CydeVelRepository
import app.suspend.SuspendSource
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import delegates.ResultDelegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PersonaViewModel(
    private val walletRepository: SuspendSource,
    private val cydeVelRepository: CydeVelRepository,
    private val kycRepository: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<PersonaStateHolder, PersonaViewState>(savedStateHandle) {

    var filePathCallback: ValueCallback<*>? = null
    var pendingUploadUri: String? = null

    init {
        initialize()
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // Runs only when loading turns on; the cast throws if the screen input is not a
            // PersonaInput.
            val request = PersonaFlowRequest((getInput() as PersonaInput).flowType)
            // Launched in viewModelScope, so the request is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch(dispatcher) {
                startPersonaFlow(request)
            }
        }
    }

    override fun createStateHolder(): PersonaStateHolder {
        return PersonaStateHolder(null)
    }

    override fun createViewState(stateHolder: PersonaStateHolder): PersonaViewState {
        return PersonaViewState(
            isLoading = true,
            uriString = null,
        )
    }

    /**
     * Every path ends with isLoading false: success stores the chosen URI, while a failure result
     * or a thrown exception emits ShowError instead.
     */
    suspend fun startPersonaFlow(request: PersonaFlowRequest) {
        updateViewState { copy(isLoading = true) }
        val logger = Logger2()
        try {
            val result = when (val flowType = request.flowType) {
                is PersonaFlowType.Onboarding -> {

                    walletRepository.getPersonaUris(
                        flowType.instantCardUser,
                        flowType.usingLocationLink,
                        flowType.passcodeConfirmed,
                        "https://app.example",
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
                    // The payout state, not the flow type, picks which of the two returned URIs is
                    // opened.
                    val nextUri = when (request.flowType.payoutState) {
                        PayoutState.InProgress -> kycUris.standardUri
                        PayoutState.AdditionalDocumentationRequested -> kycUris.additionalDocumentationUri
                    }
                    // The action is sent before the view state holds the same URI.
                    sendAction(PersonaLoadingAction.OnPersonaLinkLoaded(nextUri))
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
                    val error = result.error
                    ErrorReporter.logFailure(ResultDelegates.loggerFor(logger), error)
                    updateViewState { copy(isLoading = false) }
                    sendOutput(PersonaOutputEvent.ShowError(error.details))
                }
            }
        } catch (ex: Exception) {
            // Exceptions get one fixed error whose log id and dialog code are both 905.
            val fallbackError = UnknownError(
                exception = ex,
                v2LogId = 905,
                details = DialogContent.Error(errorCode = 905)
            )
            ResultDelegates.loggerFor(logger).e(throwable = ex)
            updateViewState { copy(isLoading = false) }
            sendOutput(PersonaOutputEvent.ShowError(fallbackError.details))
            Either.left(fallbackError)
        }
    }
}
