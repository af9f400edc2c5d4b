package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressConfirmation
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Carries the Address passed to the layout's address-click callback.
 */
@Parcelize
data class NavigateToUpdateAddress(val address: Address) : AddressConfirmation
