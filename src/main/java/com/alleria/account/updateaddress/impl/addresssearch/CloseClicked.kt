package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressConfirmation
import kotlinx.parcelize.Parcelize

/**
 * Sent only from the layout's close callback, separately from BackClicked.
 */
@Parcelize
data object CloseClicked : AddressConfirmation
