package app.account.cells

import app.messaging.TextSource
import cells.CellType

/**
 * Row keyed by its CellType; details may be null while showBadge stands alone.
 */
data class NavigationCell(
    val type: CellType,
    val showBadge: Boolean = false,
    val details: TextSource? = null
) : AccountCell()
