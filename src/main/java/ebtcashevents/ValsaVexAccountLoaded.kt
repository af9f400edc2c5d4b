package ebtcashevents

import app.coordinator.ViewEffect
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData

/** Published by the EBT landing view model once the account, its session token and pending transfer are loaded. */
data class ValsaVexAccountLoaded(
    val account: EbtCardAccount,
    val sessionToken: String,
    val pendingTransfer: EbtTransferRequestData?,
) : ViewEffect
