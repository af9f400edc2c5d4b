package app.map2

/** Opens contact support from the rewards landing screen. */
data object OpenSupportEffect : MapEvent
