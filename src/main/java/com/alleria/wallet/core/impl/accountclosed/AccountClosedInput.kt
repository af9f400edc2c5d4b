/*
 * Parcelable screen input whose date string is inserted as-is into the body message.
 */
package com.alleria.wallet.core.impl.accountclosed

import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class AccountClosedInput(val dateString: String) : ScreenInput
