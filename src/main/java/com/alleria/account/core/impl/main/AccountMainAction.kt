package com.alleria.account.core.impl.main

import app.account.cells.NavigationCell

/** Actions the account main view model handles. */
interface AccountMainAction {
    /** A navigation row of the list was tapped. */
    data class NavigationCellClicked(val cell: NavigationCell) : AccountMainAction

    /** The account type details of the header were tapped: the account type sheet opens. */
    data object AccountTypeDetailsClicked : AccountMainAction

    /** The overlay (the account type sheet) was dismissed. */
    data object OverlayDismissed : AccountMainAction

    /** The upgrade row was tapped. */
    data object UpgradeClicked : AccountMainAction

    /** The "update available" label was tapped. */
    data object UpdateClicked : AccountMainAction

    /** The "App ID" label of the summary was tapped (no handler in AccountMainViewModel: the tap does nothing). */
    data object AppIdClicked : AccountMainAction

    /** The support row was tapped. */
    data object SupportVisibilityToggled : AccountMainAction
}
