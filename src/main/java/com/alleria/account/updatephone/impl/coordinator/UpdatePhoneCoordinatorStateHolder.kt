/*
 * Parcelable flow state kept across screens, holding the number in stripped and formatted forms
 * plus the old number, passcode, SMS code and find-account flag.
 */
package com.alleria.account.updatephone.impl.coordinator

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
internal data class UpdatePhoneCoordinatorStateHolder(
    val strippedPhoneNumber: String? = null,
    val formattedPhoneNumber: String? = null,
    val passcode: String? = null,
    val forFindAccount: Boolean = false,
    val oldPhoneNumber: String? = null,
    val smsCode: String? = null,
) : StateHolder
