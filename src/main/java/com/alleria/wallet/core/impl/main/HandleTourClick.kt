package com.alleria.wallet.core.impl.main

import app.tour2.TourImageState

/**
 * When a tour image is clicked.
 * @property tourState TourImageState
 */
data class HandleTourClick(
    val tourState: TourImageState,
) : MainAction
