package app.offers

/** Something the user does on the reward offer details screen, handled by its view model. */
interface ActionEvent
