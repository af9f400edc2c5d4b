package com.alleria.onboarding.base.impl.terms

import com.alleria.models.api.terms.Term
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * The terms the user has not accepted yet; the coordinator shows them one screen after the other.
 * Parcelize requires every Term in the list to be parcelable.
 */
@Parcelize
internal data class UnacceptedTermsCoordinatorInput(
    val terms: List<Term>,
) : ScreenInput
