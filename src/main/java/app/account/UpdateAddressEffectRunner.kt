package app.account

import app.model.ApiError
import account.updateaddress.viewmodel.FinishNavigation
import account.updateaddress.viewmodel.NavigateToAddressEntry
import account.updateaddress.viewmodel.UpdateAddressViewModel
import android.os.Parcelable
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both requests run concurrently in one scope, so a throw from either cancels the other and
 * propagates to the caller instead of being returned as an Either.
 */
suspend fun runLoadPair(loader: WalletCardAccountLoader, index: Int): Pair<Either<CardAccount, ApiError>, Either<Int, ApiError>> =
    coroutineScope {
        val card = async { loader.walletAccountRepository.getCardAccount() }
        // index is not sent: the dispute balance is one value per account.
        val balance = async { loader.disputeBalanceRepository.getDisputeBalance() }
        Pair(card.await(), balance.await())
    }

/**
 * Hands a child screen's output to the update-address view model's handler for that screen. An
 * output of no update-address screen is ignored.
 */
internal suspend fun runAddressSelection(viewModel: UpdateAddressViewModel, output: Parcelable) {
    when (output) {
        is AddressSearchOutput -> viewModel.handleAddressSearchOutput(output)
        is SelectSecondaryAddressOutput -> viewModel.handleSelectSecondaryAddressOutput(output)
        is AddressEntryOutput -> viewModel.handleAddressEntryOutput(output)
        is RaltaRelOutput -> viewModel.handleRaltaRelOutput(output)
        is AddressConfirmationOutput -> viewModel.handleAddressConfirmationOutput(output)
        is PhoneCodeEntryOutput -> viewModel.handlePhoneCodeEntryOutput(output)
        // The generic screen's buttons close the flow.
        is GenericSimpleOutput -> viewModel.emitEvent(FinishNavigation())
        else -> Unit
    }
}

internal suspend fun runAddressEntryNavigation(viewModel: UpdateAddressViewModel) {
    // Does not navigate when no address is held yet.
    val holder = viewModel.currentStateHolder()
    val address = holder.address ?: return
    // The full flow checks a code; the simplified one returns the address to the caller.
    val input = AddressEntryInput(address, !holder.isSimplifiedFlow, true)
    viewModel.emitEvent(NavigateToAddressEntry(input))
}
