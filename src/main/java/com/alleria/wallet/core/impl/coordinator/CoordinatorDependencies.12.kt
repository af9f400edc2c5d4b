package com.alleria.wallet.core.impl.coordinator

import account.model.CardTier
import androidx.lifecycle.U_2
import androidx.lifecycle.viewModelScope
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.core.impl.R
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import app.coordinator.CoordinatorViewState
import ewa.EwaFeatureProvider
import featureflags.FeatureFlagHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.passcode.flow.PasscodeVerificationHandler

// Wallet coordinator: handles status messages, navigates to card landing and EBT cash,
// and shows loading or error view states. Passcode verification is delegated.
@Suppress("detekt.LongParameterList")
class CoordinatorDependencies @Inject constructor(
    private val ewaFeatures: EwaFeatureProvider,
    private val scope: CoroutineDispatcher,
    override val lifecycleScope: U_2,
    private val delegate: PasscodeVerificationHandler,
    private val analytics2: FeatureFlagHandler,
) : BaseViewModel<
    WalletCoordinatorStateHolder,
    CoordinatorUpdate,
    CoordinatorViewState,
    CoordinatorEvent
    >(),
    PasscodeVerificationHandler by delegate {

    suspend fun handleStatusMessage(update: StatusMessage) {
        // Email wins when both contacts are set; the state holder keeps the message only when one
        // of them is present, and with neither the label is null.
        val accountStatusLabel = when {
            update.contactEmail != null -> {
                updateStateHolder { stateHolder -> stateHolder.copy(statusMessage = update) }
                R.string.coordinator_account_locked_body_email
            }

            update.contactPhoneNumber != null -> {
                updateStateHolder { stateHolder -> stateHolder.copy(statusMessage = update) }
                R.string.coordinator_account_locked_body_phone
            }

            else -> null
        }
        // The locked-account event is emitted in every case, even when no contact label was found,
        // and loading is shown afterwards.
        emitEvent(
            CoordinatorEvent.NavigateToAccountLocked(
                statusMessage = update,
                accountStatusLabel = accountStatusLabel,
            ),
        )
        showLoading()
    }

    suspend fun navigateToCardLanding() {
        // Input is built from the state holder as read at call time.
        val cardLandingInput = getStateHolder().let { coordinatorState ->
            CardLandingInput(
                allowMinorAccounts = coordinatorState.allowMinorAccounts,
                hasEwaTabAndIsNotMinor = ewaFeatures.hasEwaTabAndIsNotMinor,
            )
        }

        emitEvent(CoordinatorEvent.NavigateToCardLanding(cardLandingInput))
        showLoading()
    }

    suspend fun navigateToValsaVex() {
        val coordinatorState = getStateHolder()

        if (analytics2.isValsaVexAllowed) {
            // A null card account fails this check, so nothing is emitted, and unlike the other
            // navigations no loading state is set.
            if (coordinatorState.cardAccount?.walletAccountType == CardTier.STANDARD) {
                val eventType = ValsaVexCoordinatorInput(
                    shouldAutoPop = false,
                    bankAccount = coordinatorState.ebtCardAccount,
                )
                emitEvent(CoordinatorEvent.NavigateToValsaVex(eventType))
            }
        }
    }

    suspend fun showLoading() {
        updateViewState {
            CoordinatorViewState(
                loading = true,
                error = false,
            )
        }
    }

    suspend fun showError() {
        updateViewState {
            CoordinatorViewState(
                loading = false,
                error = true,
            )
        }
    }

    // Sets both flags at once, a combination the other helpers never produce.
    suspend fun showLoadingAndError() {
        updateViewState {
            CoordinatorViewState(
                loading = true,
                error = true,
            )
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // The override is not suspending, so the update is launched on viewModelScope with the
        // injected dispatcher.
        viewModelScope.launch(scope) {
            updateStateHolder { stateHolder -> stateHolder.copy(isVisible = isVisible) }
        }
    }

    override fun initialStateHolder(): WalletCoordinatorStateHolder = WalletCoordinatorStateHolder(0)

    // Before any update the view state reports an error without loading.
    override fun initialViewState(stateHolder: WalletCoordinatorStateHolder): CoordinatorViewState =
        CoordinatorViewState(
            loading = false,
            error = true,
        )
}
