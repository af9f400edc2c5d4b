package com.alleria.ewa.core.impl.main

/** Something the user does on the EWA main screen, handled by its view model. */
interface EwaMainAction {
    /** The info icon next to the available balance was tapped. */
    data object AvailableBalanceInfoClicked : EwaMainAction

    /** The backup balance card was tapped. */
    data object BackupBalanceCardClicked : EwaMainAction
}
