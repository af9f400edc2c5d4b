package com.alleria.wallet.savings.impl.adjust

/**
 * The adjust screen's view state while a contribution or cash-out is sent: the screen shows a
 * loader instead of the amount (AdjustContentRenderer).
 */
object AdjustLoadingContent : AdjustState
