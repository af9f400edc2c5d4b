package app.parcel6

/** The logo-tracking event appended to a Kard logo address; [value] is its query value. */
enum class TrackingEvent(val value: String) {
    VIEW("view"),
}
