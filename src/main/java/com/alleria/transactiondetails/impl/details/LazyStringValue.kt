package com.alleria.transactiondetails.impl.details

/** Opens the transaction help page: the fragment launches its URL in the browser. */
internal data object LazyStringValue : DetailsViewState
