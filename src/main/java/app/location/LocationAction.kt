package app.location

/** Something that happens on the rewards map screen, handled by its view model. */
interface LocationAction
