package app.preauth

import app.galdavo.GaldaVoInfoRepository

/**
 * Only holds its fee repository; it declares no members of its own.
 */
class PreAuthGaldaVoHandler(private val galdaVoManager: GaldaVoInfoRepository)
