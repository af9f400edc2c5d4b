package com.alleria.onboarding.base.impl.terms

import com.alleria.onboarding.base.api.terms.TermsData
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires every TermsData in the list to be parcelable.
 */
@Parcelize
internal data class UnacceptedTermsCoordinatorInput(
    val terms: List<TermsData>,
) : ScreenInput
