package com.alleria.wallet.directdeposit.impl.share

import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/**
 * Emitted when back is clicked.
 */
@Parcelize data object BackClicked : ShareEffect
