/*
 * Wraps a nullable OTC withdrawal result as a coordinator output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput

data class HandleOtcWithdrawalOutput(val output: OtcWithdrawalOutput?) : CoordinatorOutput
