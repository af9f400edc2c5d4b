package app.account.cells

import app.messaging.TextSource

/**
 * Row keyed by a ConfirmationEffect; details may be null while showBadge stands alone.
 */
data class NavigationCell(
    val type: ConfirmationEffect,
    val showBadge: Boolean,
    val details: TextSource?
) : AccountCell()
