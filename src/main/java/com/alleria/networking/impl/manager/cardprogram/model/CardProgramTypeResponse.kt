/*
 * Holds a card program's customer type from the "type" key; CONSUMER is used when the key is
 * missing.
 */
package com.alleria.networking.impl.manager.cardprogram.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import account.model.CustomerType

@JsonClass(generateAdapter = true)
internal data class CardProgramTypeResponse(

    @Json(name = "type")
    val programType: CustomerType = CustomerType.CONSUMER
)
