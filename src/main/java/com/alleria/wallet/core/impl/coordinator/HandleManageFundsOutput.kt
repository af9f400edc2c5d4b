package com.alleria.wallet.core.impl.coordinator

import app.wallet.addfunds.AddFundsListener
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput

/** The move-funds bottom sheet's choice, sent back to the coordinator view model. */
internal data class HandleMoveFundsOutput(val output: MoveFundsBottomSheetOutput?) : CoordinatorOutput

/** The add-funds bottom sheet's choice, sent back to the coordinator view model. */
internal data class HandleAddFundsOutput(val output: AddFundsListener) : CoordinatorOutput
