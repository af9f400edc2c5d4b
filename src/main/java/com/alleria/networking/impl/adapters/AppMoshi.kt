package com.alleria.networking.impl.adapters

import app.json.SerializeNullsFactory
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * The app's shared Moshi: the date adapters of this package and the SerializeNulls handling. The
 * API models' own adapters (the `XJsonAdapter` classes next to each `@JsonClass` model) are found
 * by Moshi by name. NetworkFactory derives each service's Moshi from it (newBuilder).
 */
object AppMoshi {
    @JvmStatic
    fun create(): Moshi = Moshi.Builder()
        .add(SerializeNullsFactory())
        .add(ZonedDateTime::class.java, ZonedDateTimeJsonAdapter())
        .add(LocalDate::class.java, LocalDateJsonAdapter())
        .build()
}
