/*
 * Card controls data holding a Transaction plus a nullable ReorderCard type from TorteZoFlowType.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.Transaction
import com.alleria.wallet.card.api.reissue.TorteZoFlowType.ReorderCard

internal data class NavigateToTransactionDetails(
    val transaction: Transaction,
    val reorderCardFlowType: ReorderCard?,
) : CardControlsData
