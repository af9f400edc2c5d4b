package pattern

import com.squareup.moshi.Json

/** The repeat pattern of an auto-contribution as the savings API names it ("pattern_type"). */
enum class Frequency {
    @Json(name = "DAILY")
    DAILY,

    @Json(name = "WEEKLY")
    WEEKLY,

    @Json(name = "MONTHLY")
    MONTHLY,
}
