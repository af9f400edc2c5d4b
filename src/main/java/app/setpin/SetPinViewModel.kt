/*
 * Drives a PIN-setting screen that hosts an SDK widget. It builds its state from the screen input,
 * gathers the app info, theme, session token and program short code the widget needs, and turns
 * the widget's posted messages into screen outputs. sendAction routes every view action onto the
 * injected dispatcher. The start of loading triggers the argument load, a widget message goes
 * through parsing and type mapping, and a back press goes through the close-dialog check. The
 * state holder supplies the card and dialog flag that the output, back and failure paths all read.
 */
package app.setpin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.RequestHeaderFactory as GetAppInfo
import app.coordinator.StateHolder
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.diagnostics.loggerFor
import app.model.error
import logging.e
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.signup.send.SendCodeDefaults
import app.suspend.WalletAccountRepository
import app.ui3.ErrorReporter
import app.requests.RequestBuilder as CardProvider
import account.model.MarqetaComponentTheme
import auth.SessionManager2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.card.impl.shared.setpin.SetPinStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class SetPinViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val walletAccountRepository: WalletAccountRepository,
    private val getAppInfo: GetAppInfo,
    private val cardProvider: CardProvider,
    private val authHandler: SendCodeDefaults,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Casts the screen input to SetPinInput, so any other input type throws ClassCastException.
     */
    override fun createStateHolder(): StateHolder {
        return with(input as SetPinInput) {
            SetPinStateHolder(activeCard, showCloseDialog)
        }
    }

    override fun createViewState(stateHolder: StateHolder): SetPinViewState {
        stateHolder as SetPinStateHolder
        // The view starts in loading with every SDK argument null; loadSdkArguments fills them in
        // only after a successful account fetch.
        return SetPinViewState(
            card = stateHolder.card,
            programShortCode = null,
            isLoading = true,
            authToken = null,
            appInfo = null,
            marqetaComponentTheme = null,
        )
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Only the start of loading triggers the SDK argument load; a change back to not loading
        // does nothing.
        if (loading) {
            sendAction(UpdateCloseButton)
        }
    }

    fun sendAction(action: ViewAction) {
        // Each action runs in its own coroutine, so two actions sent close together can interleave
        // and finish in either order.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandlePostMessage -> handlePostMessage(action.eventJson)
                is BackClick -> handleBack()
                is UpdateCloseButton -> loadSdkArguments()
            }
        }
    }

    /**
     * A message whose type is not recognised maps to null and is ignored, and Close is ignored
     * too. Back follows the same path as a back press, while Success or Failure is emitted from a
     * separate coroutine so it does not wait on this one.
     */
    private suspend fun handlePostMessage(eventJson: String) {
        // Convert to class
        val event = try {
            // Malformed JSON, or JSON whose shape does not match, raises a serialization
            // exception, which is an IllegalArgumentException and so is caught here.
            Json.decodeFromString<MarqetaSdkMessage<JsonObject>>(eventJson)
        } catch (e: IllegalArgumentException) {
            // Messages that cannot be read are dropped
            return
        }
        // Map to sealed class
        event.toSetPinOutput()?.let { output ->
            when (output) {
                is SetPinOutput.Success, is SetPinOutput.Failure -> {
                    // Report success or failure
                    launchSkippingInit { emitEvent(OutputEffect(output)) }
                }
                is SetPinOutput.Back -> handleBack()
                is SetPinOutput.Close -> Unit
            }
        }
    }

    /** The widget message as the screen's output for the card whose PIN is set; other types give null. */
    private suspend fun MarqetaSdkMessage<JsonObject>.toSetPinOutput(): SetPinOutput? {
        val card = (getStateHolder() as SetPinStateHolder).card
        // Matching ignores case, so "Success" and "SUCCESS" both give Success; "error" is handled
        // the same as "failure".
        return when (type.lowercase()) {
            "success" -> SetPinOutput.Success(card)
            "failure", "error" -> SetPinOutput.Failure(card)
            "back" -> SetPinOutput.Back
            "close" -> SetPinOutput.Close
            else -> null
        }
    }

    /** Runs [block] in its own coroutine on the injected dispatcher, apart from the caller's. */
    private fun launchSkippingInit(block: suspend () -> Unit) {
        viewModelScope.launch(dispatcher) { block() }
    }

    private suspend fun handleBack() {
        // Get the current active card
        val stateHolder = getStateHolder() as SetPinStateHolder
        val card = stateHolder.card
        // Example: with showCloseDialog true and an inactive card, the dialog is shown. If the
        // card is already active or the flag is false, the screen closes with Failure for that
        // card.
        if (stateHolder.showCloseDialog && !card.isActive) {
            // Show the close dialog if we're supposed to
            emitEvent(ShowCloseDialog(card))
        } else {
            // Otherwise close with a failure
            emitEvent(OutputEffect(SetPinOutput.Failure(card)))
        }
    }

    /**
     * Each async is awaited as soon as it starts, so app info, theme and token are gathered one
     * after another before the account fetch. An exception from these steps is outside the try
     * below and leaves this function.
     */
    private suspend fun loadSdkArguments(): Either<*, *> = coroutineScope {
        // Load app info which is used by the SDK
        val getAppInfo = async {
            this@SetPinViewModel.getAppInfo()
        }.await()
        // Get the component theme which is used by the SDK
        val cardAsync = async { if (cardProvider.darkModeChecker.isDarkModeEnabled()) MarqetaComponentTheme.DARK else MarqetaComponentTheme.LIGHT }.await()
        // Get auth token which is used by the SDK
        val sessionAsync = async {
            (authHandler as SessionManager2).sessionState
                .await()
                .trim()
        }.await()

        val logger = LoggerTagDelegate()
        try {
            // Only the account fetch and its handling are guarded here; both failure paths close
            // the screen with Failure for the held card.
            when (val result = walletAccountRepository.fetchWalletAccount()) {
                is Success -> {
                    // The success value is cast to CardAccount, so any other account type throws
                    // and falls into the catch below, which closes the screen.
                    val account = result.value as CardAccount
                    // Update the view state with the sdk arguments
                    updateViewState {
                        (it as SetPinViewState).copy(
                            programShortCode = account.programShortCode,
                            authToken = sessionAsync,
                            appInfo = getAppInfo,
                            marqetaComponentTheme = cardAsync,
                        )
                    }
                    return@coroutineScope result
                }
                is Failure -> {
                    // The fetch error is reported before the screen is dismissed.
                    ErrorReporter.reportError(loggerFor(logger), result.error)
                    // Dismiss the view
                    val stateHolder = getStateHolder() as SetPinStateHolder
                    emitEvent(OutputEffect(SetPinOutput.Failure(stateHolder.card)))
                    return@coroutineScope result
                }
            }
        } catch (e: Exception) {
            // A thrown exception is wrapped as an UnknownError carrying error code 905, logged,
            // and returned as a failure.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            loggerFor(logger).e(e)
            // Dismiss the view
            val stateHolder = getStateHolder() as SetPinStateHolder
            emitEvent(OutputEffect(SetPinOutput.Failure(stateHolder.card)))
            return@coroutineScope Either.failure(error)
        }
    }

    companion object {
        const val VERSION = 0
    }
}
