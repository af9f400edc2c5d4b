/*
 * Builds the card entry screen by seeding one Compose state holder per card and billing field from
 * the incoming view state. The form gets those holders and writes user edits back into them. Each
 * edit recomposes this function, which rebuilds a list of per-field validity entries for the
 * submit bar. The holders are seeded only on first composition, so later changes to viewState do
 * not overwrite what the user has typed.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import card.entry.CardEntryAction
import app.card.entry.CardEntryForm
import app.card.entry.CardEntrySubmitBar
import app.card.entry.CardEntryTopBar
import card.entry.CardEntryViewState
import app.codeinput.CardNumberState
import app.codeinput.InvalidCardNumber as EmptyCardNumber
import app.codeinput.InvalidExpDate as EmptyExpDate
import app.codeinput.ExpDateState
import app.codeinput.ValidCardNumber
import app.codeinput.ValidExpDate
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import designsystem.FormScaffold

object CardFormScreens {

    @Composable
    fun CardFormContent(viewState: CardEntryViewState, actionHandler: (CardEntryAction) -> Unit) {
        val focusManager = LocalFocusManager.current

        // The number counts as valid only when it has exactly 16 characters and is not all
        // whitespace. A 15-character number, or 16 spaces, starts as EmptyCardNumber.
        val number = remember {
            mutableStateOf<CardNumberState>(
                if (viewState.cardNumber.isNotBlank() && viewState.cardNumber.length == 16) {
                    ValidCardNumber(viewState.cardNumber)
                } else {
                    EmptyCardNumber
                }
            )
        }
        // Same seeding rule as the card number, but the required length is exactly 4 characters.
        // Any other length starts as EmptyExpDate.
        val exp = remember {
            mutableStateOf<ExpDateState>(
                if (viewState.expirationDate.isNotBlank() && viewState.expirationDate.length == 4) {
                    ValidExpDate(viewState.expirationDate)
                } else {
                    EmptyExpDate
                }
            )
        }
        // These plain string holders are remembered without keys, so each keeps the user's edits
        // across recompositions.
        val cvc = remember {
            mutableStateOf(viewState.securityCode)
        }
        val address = remember {
            mutableStateOf(viewState.address)
        }
        // complement is seeded from the city and incompleteField from the state. The entries list
        // below keeps those pairings under the "city" and "state" ids.
        val complement = remember {
            mutableStateOf(viewState.city)
        }
        val incompleteField = remember {
            mutableStateOf(viewState.state)
        }
        val zip = remember {
            mutableStateOf(viewState.zipCode)
        }

        // Every field value is a key here, so any edit produces a fresh list wrapped in a new
        // State object, which the submit bar then receives.
        val entries = remember(
            number.value,
            exp.value,
            cvc.value,
            address.value,
            complement.value,
            incompleteField.value,
            zip.value
        ) {
            // Validity rules: security code has at least 3 characters, zip has exactly 5, and the
            // remaining text fields are non-blank. Invalid card number and expiry entries carry an
            // empty string rather than the partial input.
            mutableStateOf(
                listOf(
                    PaymentCardFormEntry(
                        "card_number",
                        number.value is ValidCardNumber,
                        (number.value as? ValidCardNumber)?.inputCardNumber ?: ""
                    ),
                    PaymentCardFormEntry(
                        "exp_date",
                        exp.value is ValidExpDate,
                        (exp.value as? ValidExpDate)?.inputExpDate ?: ""
                    ),
                    PaymentCardFormEntry(
                        "security_code",
                        cvc.value.isNotBlank() && cvc.value.length >= 3,
                        cvc.value
                    ),
                    PaymentCardFormEntry("address", address.value.isNotBlank(), address.value),
                    PaymentCardFormEntry("city", complement.value.isNotBlank(), complement.value),
                    PaymentCardFormEntry("state", incompleteField.value.isNotBlank(), incompleteField.value),
                    PaymentCardFormEntry(
                        "zip",
                        zip.value.isNotBlank() && zip.value.length == 5,
                        zip.value
                    ),
                )
            )
        }

        // The form receives the mutable holders themselves rather than their values, which is how
        // its edits reach the entries computed above.
        FormScaffold(
            content = {
                CardEntryForm(
                    viewState,
                    actionHandler,
                    address,
                    complement,
                    focusManager,
                    number,
                    cvc,
                    exp,
                    zip,
                    incompleteField
                )
            },
            topBar = {
                CardEntryTopBar(viewState, actionHandler)
            },
            bottomBar = {
                CardEntrySubmitBar(entries, viewState, focusManager, actionHandler)
            }
        )
    }
}
