package com.alleria.onboarding.base.api.signup.accounttypeselection

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Sealed with a single object, so closing is the only possible result.
 */
sealed interface CompareAccountTypesOutput : Parcelable {
    @Parcelize
    data object CloseClicked : CompareAccountTypesOutput
}
