package com.alleria.transactiondetails.impl.details

/** Sent by ActionCardRouter kinds 0 and 1, which no file builds; no view model handles it yet. */
data object DismissClicked
