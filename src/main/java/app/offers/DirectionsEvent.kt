package app.offers

import com.alleria.models.api.profile.Address

/** The store's address row was tapped (app.compose.screens.CallbackAdapter kind 22): directions to [address]. */
data class DirectionsEvent(val address: Address) : ActionEvent
