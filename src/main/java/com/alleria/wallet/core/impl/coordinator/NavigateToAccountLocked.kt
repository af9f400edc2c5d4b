/*
 * Card-controls data pairing a StatusMessage with an optional button-text string resource id.
 */
package com.alleria.wallet.core.impl.coordinator

import androidx.annotation.StringRes
import com.alleria.models.api.wallet.StatusMessage

data class NavigateToAccountLocked(
    val statusMessage: StatusMessage,
    @StringRes
    val buttonTextRes: Int?,
) : CardControlsData
