package com.alleria.wallet.directdeposit.impl.share

import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/**
 * Emitted when a share option is selected.
 */
@Parcelize data object ShareOptionSelected : ShareEffect
