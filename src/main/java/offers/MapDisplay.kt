package offers

import com.squareup.moshi.Json

/** How an in-store offer labels its map pin ("map_display"): by price, flat amount or percent. */
enum class MapDisplay {
    @Json(name = "PRICE")
    PRICE,

    @Json(name = "FLAT")
    FLAT,

    @Json(name = "PERCENT")
    PERCENT,
}
