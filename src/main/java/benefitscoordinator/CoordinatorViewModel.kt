/*
 * Coordinates the benefits marketplace screens. On the first load it shows the landing screen and,
 * until the intro preference is set, the intro over it; after that, send turns each screen's
 * output into one navigation effect. A flag in the state holder stops the landing screen from
 * being emitted twice. The intro preference is written only when the user taps get started. Each
 * step runs in its own coroutine in the view model scope.
 */
package benefitscoordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import benefits.BenefitsPreferencesStore
import benefits.MarketplaceCategory
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.galvemex.impl.intro.GalveMexIntroOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailOutput
import com.alleria.navigation.api.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Benefits marketplace (GalveMex) coordinator: shows the landing screen first, and the intro over
 * it until the user has got through it once; then routes each screen's output to the next screen.
 */
class CoordinatorViewModel(
    private val benefitsPreferencesStore: BenefitsPreferencesStore,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun shouldRestoreState(): Boolean = true

    override fun createStateHolder(): StateHolder = GalveMexCoordinatorStateHolder()

    override fun createViewState(stateHolder: StateHolder): ViewState =
        CoordinatorViewState(true, false)

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the start of loading emits the first screens; the end of loading does nothing.
        if (!isLoading) return
        viewModelScope.launch {
            val holder = getStateHolder() as GalveMexCoordinatorStateHolder
            // The flag is set before the landing effect is emitted, so a later start of loading
            // returns here and emits nothing.
            if (holder.isLandingShown) return@launch
            updateStateHolder { (it as GalveMexCoordinatorStateHolder).copy(isLandingShown = true) }
            emitEvent(ShowLandingEffect)
            // First visit: the intro goes on top of the landing screen, without a close button.
            if (!benefitsPreferencesStore.getPreferences().hasSeenGalveMexIntro) {
                emitEvent(ShowIntroEffect(showClose = false))
            }
        }
    }

    fun send(event: CoordinatorEvent) {
        viewModelScope.launch {
            // Each output maps to at most one effect; close and back on the intro, how-it-works
            // and offer detail screens pop only the top screen.
            when (event) {
                is IntroOutputEvent -> when (event.output) {
                    GalveMexIntroOutput.GetStartedClicked -> {
                        // The preference is saved before the pop, so the next first load skips the
                        // intro; closing the intro pops without saving, so the intro shows again
                        // next time.
                        benefitsPreferencesStore.setHasSeenGalveMexIntro(true)
                        emitEvent(PopBackEffect)
                    }
                    GalveMexIntroOutput.CloseClicked -> emitEvent(PopBackEffect)
                }
                is ConfirmedTotal -> when (val output = event.output) {
                    // Back on the landing screen ends the whole flow rather than popping one
                    // screen.
                    GalveMexLandingOutput.BackClicked -> emitEvent(FinishEffect)
                    // Help opens the intro again, this time with a close button.
                    GalveMexLandingOutput.HelpClicked -> emitEvent(ShowIntroEffect(showClose = true))
                    GalveMexLandingOutput.HowItWorksClicked -> emitEvent(ShowHowItWorksEffect)
                    is GalveMexLandingOutput.OfferClicked -> when (output.offer.galveMexOfferType) {
                        MarketplaceCategory.PERSONAL_LOANS ->
                            emitEvent(ShowOfferDetailEffect(GalveMexOfferDetailInput.PersonalLoans(output.offer)))
                        MarketplaceCategory.SAVINGS_ACCOUNTS ->
                            emitEvent(ShowOfferDetailEffect(GalveMexOfferDetailInput.SavingsAccounts(output.offer)))
                        // An offer of a kind the app doesn't know has no detail screen.
                        MarketplaceCategory.UNKNOWN -> Unit
                    }
                }
                is HowItWorksOutputEvent -> when (event.output) {
                    GalveMexHowItWorksOutput.CloseClicked -> emitEvent(PopBackEffect)
                }
                is OfferDetailOutputEvent -> when (event.output) {
                    GalveMexOfferDetailOutput.BackClicked -> emitEvent(PopBackEffect)
                }
            }
        }
    }
}
