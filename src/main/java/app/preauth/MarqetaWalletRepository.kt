/*
 * Holds the given MarqetaManager and declares no members of its own.
 */
package app.preauth

import app.marqeta.MarqetaManager

internal class MarqetaWalletRepository(
    private val marqetaManager: MarqetaManager,
)
