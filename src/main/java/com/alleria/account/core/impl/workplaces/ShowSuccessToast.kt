/*
 * Effect for a toast whose text formats locationName into resId.
 */
package com.alleria.account.core.impl.workplaces

import androidx.annotation.StringRes

data class ShowSuccessToast(@StringRes val resId: Int, val locationName: String) : MileRoEvent
