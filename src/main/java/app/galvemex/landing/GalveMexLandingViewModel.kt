package app.galvemex.landing

import androidx.lifecycle.viewModelScope
import app.diagnostics.tagOf
import app.logging.Logger
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.OrganizationRepository
import app.preauth.PreAuthGalveMexHandler
import app.ui3.ErrorReporter
import app.ui3.toPersistentList
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.galvemex.impl.landing.GalveMexLandingStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class GalveMexLandingViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val galveMexRepository: PreAuthGalveMexHandler,
    private val organizationRepository: OrganizationRepository,
) : BaseViewModel<GalveMexLandingAction, GalveMexLandingStateHolder, GalveMexLandingViewState>() {
    init {
        initialize()
    }

    /**
     * Only a change to true starts a load, and every such change launches a new one.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) viewModelScope.launch(dispatcher) { loadOffers() }
    }

    override fun createStateHolder(): GalveMexLandingStateHolder = GalveMexLandingStateHolder()
    override fun createViewState(stateHolder: GalveMexLandingStateHolder): GalveMexLandingViewState = GalveMexLandingViewState(isLoading = false, stateHolder.offers.toPersistentList(), isError = stateHolder.isError)

    suspend fun loadOffers() {
        // Loading is shown before the organization id is read, so the wait for preferences also
        // appears as loading.
        _viewState.emit(
            viewState.value.let {
                it.copy(isLoading = true)
            }
        )

        // Only the first emitted preferences are used, so a later organization change does not
        // reload.
        val orgId = organizationRepository.organizationPreferences.first().orgId

        val tagDelegate = LoggerTagDelegate()
        try {
            when (val result = galveMexRepository.getOffers(orgId)) {
                is Success -> {
                    // The holder is updated first, and the emitted list is read back from it.
                    updateStateHolder {
                        copy(offers = result.value)
                    }

                    val offers = currentStateHolder().offers
                    _viewState.emit(
                        viewState.value.let {
                            it.copy(
                                isLoading = false,
                                offers = offers.toPersistentList(),
                                isError = false
                            )
                        }
                    )
                }
                is Failure -> {
                    ErrorReporter.report(tagOf(tagDelegate), result.error)
                    // Offers from an earlier load stay in place; only the error flag changes.
                    updateStateHolder(SetOffersLoaded)

                    _viewState.emit(
                        viewState.value.let {
                            it.copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is treated as an unknown error with code 905.
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            // Exceptions are logged rather than sent to ErrorReporter, but the state ends the same
            // as in the Failure branch.
            Logger.logException(tagOf(tagDelegate), e)
            updateStateHolder(SetOffersLoaded)

            _viewState.emit(
                viewState.value.let {
                    it.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            )
            Either.failure(error)
        }
    }
}
