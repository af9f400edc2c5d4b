package com.alleria.networking.impl.manager.wallet.model

import com.alleria.models.api.wallet.Card
import com.alleria.networking.impl.models.CardResponse

/** Maps a card of the card-account response to the domain Card, field for field. */
fun CardResponse.toCard(): Card = Card(
    id = id,
    name = name,
    userToken = userToken,
    lastFour = lastFour,
    pinSet = pinSet,
    state = cardState,
    isPhysical = isPhysical,
    fulfillmentStatus = fulfillmentStatus,
    cardProduct = cardProductString,
    createdTime = createdTime,
    customerType = programType,
)
