/*
 * Wraps an AccountNumberButtonState as a CoreButtonUpdater action; data-class equality compares
 * that state.
 */
package account.actions

import account.model.AccountNumberButtonState

data class HandleAccountNumberClick(val buttonState: AccountNumberButtonState) : CoreButtonUpdater
