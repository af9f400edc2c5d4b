/*
 * Parcelable record of one search location: its address parts, coordinates, identifier, name and
 * idpSsoUrl string.
 */
package com.alleria.models.api.searchlocations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLocation(
    val address: String,
    val city: String,
    val latitude: Double,
    val locationId: String,
    val longitude: Double,
    val name: String,
    val state: String,
    val idpSsoUrl: String
) : Parcelable
