/*
 * Action for a balance info click, carrying the current tour image state.
 */
package com.alleria.wallet.core.impl.main

import app.tour2.TourImageState

internal data class HandleBalanceInfoClick(
    val tourState: TourImageState,
) : MainAction
