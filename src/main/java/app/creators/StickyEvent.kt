package app.creators

/**
 * The sticky event of com.alleria.eventhandler (its subtypes must share that package), under the
 * name these files import.
 */
typealias StickyEvent = com.alleria.eventhandler.api.models.StickyEvent
