package com.alleria.wallet.directdeposit.impl.share

import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/**
 * Emitted when close is clicked.
 */
@Parcelize data object CloseClicked : ShareEffect
