package app.map2

/** Something that happens on the rewards landing screen, handled by its view model. */
interface RewardsEvent
