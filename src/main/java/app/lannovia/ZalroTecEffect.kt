package app.lannovia

import app.coordinator.ViewEffect

/** What the ATM locator coordinator's view model asks its activity to do. */
sealed interface ZalroTecEffect : ViewEffect {
    /** The locator finished: close the flow. */
    data object Finish : ZalroTecEffect
}
