/*
 * Parcelable address search input; the keyboard delay is off by default.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressSearchInput(
    val delayKeyboard: Boolean = false,
) : ScreenInput
