/*
 * Holds the TermsData for the terms coordinator as a parcelable state holder.
 */
package com.alleria.onboarding.base.impl.terms

import com.alleria.onboarding.base.api.terms.TermsData
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class UnacceptedTermsCoordinatorStateHolder(
    val termsData: TermsData,
) : StateHolder
