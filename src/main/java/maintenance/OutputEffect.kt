package maintenance

import app.coordinator.ViewEffect

/** An effect of the active-maintenance coordinator: show the maintenance screen, or finish. */
interface OutputEffect : ViewEffect

/** Closes the maintenance coordinator once the user has dismissed the alert. */
object FinishEffect : OutputEffect
