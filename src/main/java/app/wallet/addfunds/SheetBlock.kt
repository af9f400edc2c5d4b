/*
 * Pairs an optional title and subtitle, and both default to null.
 */
package app.wallet.addfunds

import app.messaging.TextSource

data class SheetBlock(
    val title: TextSource? = null,
    val subtitle: TextSource? = null,
)
