/*
 * Holds the card type the user chose, or null until a choice is made. Parcelize lets it be saved
 * and restored as a Parcelable.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import account.model.CardType
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
data class AccountTypeSelectionStateHolder(
    val selectedOption: CardType? = null
) : StateHolder
