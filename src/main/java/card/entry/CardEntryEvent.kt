package card.entry

import app.coordinator.ViewEffect

/**
 * A one-off effect CardEntryViewModel sends to the card entry screen.
 */
interface CardEntryEvent : ViewEffect
