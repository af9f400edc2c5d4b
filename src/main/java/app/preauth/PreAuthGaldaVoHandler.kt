package app.preauth

import app.galdavo.GaldaVoInfoRepository

/**
 * Holds the in-network ATM fee repository, for the screens that show the fee usage.
 */
class PreAuthGaldaVoHandler(private val galdaVoManager: GaldaVoInfoRepository) {
    /** This month's in-network ATM fee info (free uses, uses so far, the fee). */
    suspend fun getInNetworkGaldaVoInfo() = galdaVoManager.fetchInNetworkGaldaVoInfo()
}
