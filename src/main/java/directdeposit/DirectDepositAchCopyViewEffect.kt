package directdeposit

import app.coordinator.ViewEffect

/** The one-off things the ACH copy (account and routing numbers) screen is asked to do. */
sealed interface DirectDepositAchCopyViewEffect : ViewEffect
