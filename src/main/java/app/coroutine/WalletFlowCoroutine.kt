package app.coroutine

import action.CoordinatorAction
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies
import com.alleria.wallet.core.impl.main.Refresh
import com.alleria.wallet.core.impl.main.WalletMainViewModel

// Picks the next update-phone step from the current state, then resets the view state.
suspend fun submitPhoneUpdate(viewModel: UpdatePhoneViewModel) {
    val holder = viewModel.currentState()
    val phoneNumber = holder.phoneNumber
    val isEmbedded = holder.isEmbedded
    // Verification needs both the number and its verification id; missing either goes to the
    // current phone, or to entry when none is on file.
    if (phoneNumber == null || holder.verificationId == null) {
        if (holder.currentPhoneNumber != null) {
            viewModel.navigate(OpenCurrentPhone(isEmbedded))
        } else {
            viewModel.sendAction(CoordinatorAction(3))
            viewModel.navigate(OpenPhoneEntry(UpdatePhoneViewModel.ENTRY_SCREEN))
        }
    } else {
        viewModel.navigate(OpenVerification(UpdatePhoneViewModel.VERIFICATION_SCREEN, isEmbedded))
    }
    viewModel.viewState.value
    // The reset is emitted only after the chosen step has been navigated to.
    viewModel._viewState.emit(UpdatePhoneCoordinatorViewState(7))
}

// Loads the card account of the coordinator state; id 0 when no account is set.
suspend fun loadCoordinatorCardAccount(viewModel: CoordinatorDependencies) =
    viewModel.cardAccountLoader.let { loader ->
        loader.load(viewModel.currentState().cardAccount?.id ?: 0)
    }

// Returns the account already in the state when the cached value is wanted, else reloads it.
suspend fun refreshIfNeeded(viewModel: WalletMainViewModel, refresh: Refresh) =
    viewModel.currentState().let { holder ->
        if (refresh.useCached) {
            // No load happens here; the account in the state is wrapped as a success unchanged.
            Either.success(holder.cardAccount)
        } else {
            // Unlike the coordinator loader, there is no fallback id here.
            viewModel.cardAccountLoader.load(holder.cardAccount.id)
        }
    }

suspend fun loadCardAccount(viewModel: WalletMainViewModel) =
    viewModel.cardAccountLoader.let { loader ->
        loader.load(viewModel.currentState().cardAccount.id)
    }
