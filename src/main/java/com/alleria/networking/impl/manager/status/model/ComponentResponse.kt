/*
 * Holds one component id read from or written to JSON by Moshi.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ComponentResponse(val id: String)
