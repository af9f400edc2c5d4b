package com.alleria.wallet.onboarding.api.accountstatus

import kotlinx.parcelize.Parcelize
import status.AccountStatusOutput

/**
 * Output that carries no data; a data object gives it readable equality and toString.
 */
@Parcelize
data object Close : AccountStatusOutput
