package account.actions

import app.coordinator.ViewEffect

/** Effects of the bill-pay guide view model (copying numbers). */
interface ConfirmationCompanion : ViewEffect
