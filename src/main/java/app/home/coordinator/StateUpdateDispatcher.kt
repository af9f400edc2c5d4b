package app.home.coordinator

import app.navigation.fragments.ScreenState
import app.wallet.ui3.WalletTransactionRowsViewState
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.wallet.card.impl.addupdatecard.CardFormData
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorStateHolder
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.WalletMainViewState
import app.ui3.B4_2
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.terms.Term
import com.alleria.models.api.wallet.TransactionRowItem
import app.parcel6.DetailsKind

/**
 * One reducer per kind. currentState must be the type its branch casts to, and formEntries the
 * list that branch expects (in kind 0, the map of navigation settings).
 */
class StateUpdateDispatcher(
    private val kind: Int,
    private val formEntries: Any?,
) : (Any?) -> Any? {
    override fun invoke(currentState: Any?): Any? {
        // A null list gives null in kind 3, throws in kinds 4 and 5 (their lists are not
        // nullable), and keeps the current rows in kind 6.
        return when (kind) {
        // replace navigationSettings on LocationPreferences
            0 -> (currentState as LocationPreferences).copy(navigationSettings = formEntries as Map<String, List<NavigationSettings>>)
        // new RewardsPreferences holding the list
            1 -> {
                // The cast only checks the type; the old state is dropped and the new one holds
                // only the list.
                currentState as RewardsPreferences
                RewardsPreferences(formEntries as List<DetailsKind>)
            }
        // build the card form data from the form entries; a four-digit expiry date gets the century inserted
            2 -> {
                // A missing key and a null value both become an empty string.
                fun Map<String, String?>.formValue(key: String): String =
                    this[key].orEmpty()
                val holder = currentState as AddUpdateCardCoordinatorStateHolder
                // associate keeps the last value when a key repeats.
                val entries =
                    (formEntries as List<PaymentCardFormEntry>)
                        .associate { it.key to it.entryValue }
                // For example, exp_date "0526" becomes "052026", giving month "05" and year
                // "2026". Other lengths are used unchanged, so a value shorter than 6 that is not
                // 4 long makes substring throw. A missing exp_date gives "" for both.
                holder.copy(
                    parsedFormData = CardFormData(
                        address = entries.formValue("address"),
                        city = entries.formValue("city"),
                        state = entries.formValue("state"),
                        zipCode = entries.formValue("zip"),
                        cardNumber = entries.formValue("card_number"),
                        expMonth = entries["exp_date"]
                            ?.let { if (it.length == 4) "${it.substring(0, 2)}20${it.substring(2, 4)}" else it }
                            ?.substring(0, 2) ?: "",
                        expYear = entries["exp_date"]
                            ?.let { if (it.length == 4) "${it.substring(0, 2)}20${it.substring(2, 4)}" else it }
                            ?.substring(2, 6) ?: "",
                        cvc = entries.formValue("security_code")
                    )
                )
            }
        // replace activityCards in the wallet cardsRowViewState
            3 -> (currentState as WalletMainViewState).copy(
                cardsRowViewState = currentState.cardsRowViewState.copy(
                    activityCards = (formEntries as List<Any>?)?.let { B4_2.b(it) }
                )
            )
        // replace transactionRowItems on the state holder
            4 -> (currentState as WalletMainStateHolder).copy(
                transactionRowItems = formEntries as List<TransactionRowItem>
            )
        // replace cashFlowRowItems
            5 -> (currentState as WalletMainViewState).copy(
                cashFlowRowsViewState = currentState.cashFlowRowsViewState.copy(
                    cashFlowRowItems = B4_2.b(formEntries as List<*>)
                )
            )
        // replace transactionRowItems, keeping the current ones when there is no list; isLoading=false
            6 -> {
                val state = currentState as WalletMainViewState
                val items = if (formEntries != null) {
                    B4_2.b(formEntries as List<*>)
                } else {
                    state.transactionRowsViewState.transactionRowItems
                }
                // The rows state is rebuilt, so isLoading always ends false, even when the current
                // items are kept.
                state.copy(
                    transactionRowsViewState = WalletTransactionRowsViewState(
                        transactionRowItems = items,
                        isTransactionsLoading = false
                    )
                )
            }
        // configure navigation to UnacceptedTermsCoordinatorActivity
            else -> {
                (currentState as ScreenState).apply {
                    destination = UnacceptedTermsCoordinatorActivity::class.java
                    input = UnacceptedTermsCoordinatorInput(formEntries as List<Term>)
                    config = AnimationType.Present
                }
                // This branch changes the passed ScreenState in place and returns Unit, not a new
                // state.
                Unit
            }
        }
    }
}
