/*
 * Parcelable state of the flow: the deep link plus the values collected along the way. Values not
 * yet known are null, while both forms of the phone number are always present.
 */
package com.alleria.onboarding.weltafen.impl.coordinator

import com.alleria.models.api.wallet.AccountReservation
import com.alleria.onboarding.base.api.terms.TermsData
import app.coordinator.StateHolder
import deeplink.WeltaFenInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeltaFenCoordinatorStateHolder(
    val weltaFenDeepLink: WeltaFenInfo,
    val ssnLastFour: String?,
    val accountReservation: AccountReservation?,
    val email: String?,
    val strippedPhoneNumber: String,
    val formattedPhoneNumber: String,
    val termsData: TermsData?,
) : StateHolder
