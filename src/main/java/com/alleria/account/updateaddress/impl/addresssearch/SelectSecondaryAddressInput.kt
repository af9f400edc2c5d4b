/*
 * Carries the selected address and its suggestion list into the screen, parcelable for Bundle
 * transport.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import app.coordinator.ScreenInput
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSecondaryAddressInput(
    val selected: AddressSuggestion,
    val suggestions: List<AddressSuggestion>,
) : ScreenInput
