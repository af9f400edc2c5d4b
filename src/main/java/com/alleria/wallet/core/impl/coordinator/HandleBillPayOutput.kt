package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput

/**
 * Wraps the bill pay guide result; it may be null.
 */
internal data class HandleBillPayOutput(val output: BillPayGuideOutput?) : CoordinatorOutput
