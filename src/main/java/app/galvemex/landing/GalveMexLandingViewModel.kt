/*
 * Loads offers for the user's organization and turns screen actions into output events for a
 * landing screen. The constructor calls initialize(), and loading only starts when the base class
 * reports that loading has begun. loadOffers first marks the view state as loading and reads the
 * organization id. It then fetches offers and updates the state holder before the view state, so
 * both agree. A returned failure and a thrown exception both keep the existing offers, set the
 * error flag and clear loading. handleAction maps each action to a SendOutput event on the
 * injected dispatcher.
 */
package app.galvemex.landing

import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logException
import app.model.UnknownError
import app.preauth.OrganizationRepository
import app.preauth.PreAuthGalveMexHandler
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class GalveMexLandingViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val galveMexRepository: PreAuthGalveMexHandler,
    private val organizationRepository: OrganizationRepository,
) : BaseViewModel() {
    init {
        initialize()
    }

    /**
     * Only a true value starts a fetch, and a false value does nothing. Each true value launches a
     * separate loadOffers coroutine.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) viewModelScope.launch(dispatcher) { loadOffers() }
    }

    override fun createStateHolder(): StateHolder = GalveMexLandingStateHolder()
    /**
     * This is the starting view state. It is never loading, and it copies the holder's offers and
     * error flag. The cast throws if the holder is of any other type.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as GalveMexLandingStateHolder
        return GalveMexLandingViewState(isLoading = false, stateHolder.offers.toPersistentList(), isError = stateHolder.isError)
    }

    suspend fun loadOffers() {
        updateViewState {
            (it as GalveMexLandingViewState).copy(isLoading = true)
        }

        // The organization id is read before the try, so an exception while reading preferences is
        // not handled by the catch below.
        val orgId = organizationRepository.organizationPreferences.first().orgId

        try {
            when (val result = galveMexRepository.getOffers(orgId)) {
                is Either.Success -> {
                    updateStateHolder {
                        (it as GalveMexLandingStateHolder).copy(offers = result.value)
                    }

                    // The offers are read back from the updated holder so that the view state
                    // shows exactly what the holder stores.
                    val offers = (getStateHolder() as GalveMexLandingStateHolder).offers
                    updateViewState {
                        (it as GalveMexLandingViewState).copy(
                            isLoading = false,
                            offers = offers.toPersistentList(),
                            isError = false
                        )
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.report(logger, result.value)
                    // SetOffersLoaded keeps the offers from the previous load and only sets the
                    // holder's error flag. The view state update below likewise leaves its offers
                    // unchanged.
                    updateStateHolder { SetOffersLoaded(it as GalveMexLandingStateHolder) }

                    updateViewState {
                        (it as GalveMexLandingViewState).copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is treated as an unknown error with code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // A thrown exception is only logged here and is not passed to ErrorReporter, unlike a
            // returned failure.
            logger.logException(e)
            updateStateHolder { SetOffersLoaded(it as GalveMexLandingStateHolder) }

            updateViewState {
                (it as GalveMexLandingViewState).copy(
                    isLoading = false,
                    isError = true
                )
            }
            Either.failure(error)
        }
    }

    fun handleAction(action: GalveMexLandingAction) {
        // Each action runs in its own coroutine. The when covers the offer click and the three
        // button actions.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleOfferClick -> emitEvent(SendOutput(GalveMexLandingOutput.OfferClicked(action.offer)))
                GalveMexLandingAction.BackClicked -> emitEvent(SendOutput(GalveMexLandingOutput.BackClicked))
                GalveMexLandingAction.HelpClicked -> emitEvent(SendOutput(GalveMexLandingOutput.HelpClicked))
                GalveMexLandingAction.HowItWorksClicked -> emitEvent(SendOutput(GalveMexLandingOutput.HowItWorksClicked))
            }
        }
    }
}
