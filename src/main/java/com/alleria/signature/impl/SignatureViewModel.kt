/*
 * Drives the signature screen: it builds the first view state from the input's disclaimer, then
 * fetches the terms list once loading starts and stores the terms-of-service URL in the view
 * state. User actions arrive through handleAction, and each runs in its own coroutine on the
 * injected dispatcher. An action either emits a one-off event or replaces the view state with an
 * edited copy. The URL starts as null and Accept starts disabled, so a disclaimer tap before the
 * terms arrive does nothing.
 */
package com.alleria.signature.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import app.coordinator.StateHolder
import app.coordinator.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.LoggerTagDelegate
import logging.logException
import app.model.Failure
import app.model.Success
import app.preauth.PreAuthTermsHandler
import app.ui3.ErrorReporter

/**
 * ViewModel of the signature screen; loads the terms of service URL.
 *
 * @param unauthenticatedTermsRepository [PreAuthTermsHandler]
 * @param dispatcher [CoroutineDispatcher] the terms are loaded on
 */
class SignatureViewModel(
    private val unauthenticatedTermsRepository: PreAuthTermsHandler,
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a switch to loading starts a fetch, and every true value launches another loadTerms
        // coroutine.
        if (isLoading) { viewModelScope.launch(dispatcher) { loadTerms() } }
    }

    /**
     * The input is cast unchecked, so any input other than SignatureInput throws
     * ClassCastException here.
     */
    override fun createStateHolder(): StateHolder = SignatureStateHolder(
        disclaimer = (input as SignatureInput).disclaimer
    )

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as SignatureStateHolder

        // isAcceptEnabled keeps its default of false until a pad change reports a non-empty pad.
        return SignatureViewState(
            showClear = false,
            disclaimer = stateHolder.disclaimer,
            url = null
        )
    }

    suspend fun loadTerms() {
        val logger by LoggerTagDelegate()

        try {
            // A Failure result is reported and not thrown, while exceptions from the fetch or the
            // state update end up in the catch below.
            when (val either = unauthenticatedTermsRepository.fetchTerms()) {
                is Success -> {
                    val terms = either.value
                    // If no entry is named exactly "TERMS_OF_SERVICE", nothing is emitted and url
                    // stays null.
                    val termsOfService = terms.firstOrNull { it.name == "TERMS_OF_SERVICE" }
                    termsOfService?.let {
                        // Copying the latest state keeps fields such as isAcceptEnabled and
                        // changes only url.
                        val currentViewState = viewState.value as SignatureViewState
                        _viewState.emit(currentViewState.copy(
                            url = termsOfService.url
                        ))
                    }
                }
                is Failure -> ErrorReporter.reportError(logger, either.value)
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so the screen stays usable with whatever URL
            // it already had.
            logger.logException(e)
        }
    }

    /**
     * The screen's actions: Cancel goes back, Accept hands the drawn signature to the fragment, a
     * pad change enables Accept once something is signed, and the disclaimer or terms link opens
     * the terms of service.
     */
    fun handleAction(action: SignatureAction) {
        viewModelScope.launch(dispatcher) {
            // Accept sends nothing when signatureBitmap returns null, and any action type not
            // listed falls through to Unit and is ignored.
            when (action) {
                is CancelClick -> emitEvent(SendOutput(SignatureOutput.BackClicked))
                is AcceptClick -> action.state.signatureBitmap()?.let { emitEvent(AcceptSignatureIntent(it)) }
                is HandlePadChange -> updateViewState {
                    (it as SignatureViewState).copy(isAcceptEnabled = !action.isEmpty)
                }
                is HandleTermsClick -> emitEvent(LaunchBrowserIntent(action.url))
                is SignatureAction.DisclaimerClicked ->
                    (viewState.value as SignatureViewState).url?.let { emitEvent(LaunchBrowserIntent(it)) }
                else -> Unit
            }
        }
    }
}
