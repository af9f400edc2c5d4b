package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import account.model.BusinessStructure
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * Parcelable state for the business-type screen, whose selected business type defaults to null.
 */
@Parcelize
data class BusinessTypeSelectionStateHolder(
    val selectedBusinessType: BusinessStructure? = null,
) : StateHolder
