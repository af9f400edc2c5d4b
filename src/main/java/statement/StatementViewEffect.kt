package statement

import app.coordinator.ViewEffect

/** Effects of the statement web view model. */
interface StatementViewEffect : ViewEffect
