package com.alleria.wallet.core.impl.coordinator

import googlepay.GooglePayCardRef

/**
 * flowType holds the card reference handed to the pay flow.
 */
public data class NavigateToGooglePay(val flowType: GooglePayCardRef) : CardControlsData
