/*
 * A CardControlsData payload that carries a BillPayGuideInput for navigation.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput

internal data class NavigateToBillPay(val input: BillPayGuideInput) : CardControlsData
