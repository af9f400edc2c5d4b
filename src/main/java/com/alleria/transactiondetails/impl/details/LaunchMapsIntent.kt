/*
 * Details state carrying a location string that the fragment passes to its link launcher.
 */
package com.alleria.transactiondetails.impl.details

internal data class LaunchMapsIntent(val locationString: String) : DetailsViewState
