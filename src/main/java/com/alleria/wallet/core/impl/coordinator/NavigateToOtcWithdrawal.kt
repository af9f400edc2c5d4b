/*
 * Carries an OtcWithdrawalInput as a CardControlsData navigation entry.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput

public data class NavigateToOtcWithdrawal(
    val input: OtcWithdrawalInput
) : CardControlsData
