package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressConfirmation
import kotlinx.parcelize.Parcelize

/**
 * Sent for both the on-screen back button and system back.
 */
@Parcelize
data object BackClicked : AddressConfirmation
