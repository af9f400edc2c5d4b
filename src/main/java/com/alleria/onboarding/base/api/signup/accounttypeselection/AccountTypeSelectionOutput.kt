/*
 * Lists the two actions the account-type selection sheet emits to its host.
 */
package com.alleria.onboarding.base.api.signup.accounttypeselection

import android.os.Parcelable

import account.model.CardType

import kotlinx.parcelize.Parcelize

sealed interface AccountTypeSelectionOutput : app.parcelables.SheetAction {
    @Parcelize
    data object CompareAccountsClicked : AccountTypeSelectionOutput

    @Parcelize
    data class ContinueClicked(val accountType: CardType) : AccountTypeSelectionOutput
}
