package app.coordinators

/**
 * The statements coordinator goes back one screen, or closes when none is left (StatementsViewModel
 * after a created statement that did not come from a deep link, and when the create screen pops).
 */
object PopBackStackOrFinish : StatementsNavigationEvent
