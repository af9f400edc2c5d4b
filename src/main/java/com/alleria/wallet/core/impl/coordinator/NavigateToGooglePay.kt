/*
 * Carries the Google Pay flow type, imported under the GooglePayCardRef alias.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as GooglePayCardRef

public data class NavigateToGooglePay(val flowType: GooglePayCardRef) : CardControlsData
