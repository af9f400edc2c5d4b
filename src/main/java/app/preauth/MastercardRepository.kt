package app.preauth

import app.mastercard.MastercardManager

/**
 * Keeps the given MastercardManager as a private property; declares no members here.
 */
internal class MastercardRepository(
    private val mastercardManager: MastercardManager,
)
