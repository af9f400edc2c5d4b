package com.alleria.wallet.savings.impl.adjust

/** The savings confirmation screen's confirm button (AdjustClickHandler, variant 0). */
object AdjustConfirmClicked

/** The button of the savings confirmation screen's error dialog. */
object DialogActionClicked
