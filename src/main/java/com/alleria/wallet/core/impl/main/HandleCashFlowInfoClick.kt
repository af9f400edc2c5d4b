/*
 * Action for a cash flow info click, carrying the current tour image state.
 */
package com.alleria.wallet.core.impl.main

import app.tour2.TourImageState

internal data class HandleCashFlowInfoClick(
    val tourState: TourImageState,
) : MainAction
