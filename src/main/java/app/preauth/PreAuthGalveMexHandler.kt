package app.preauth

import benefits.marketplace.GalveMexRepository
import db.GalveMexLocalStorage

/**
 * Only holds its repository and local storage; it declares no members of its own.
 */
class PreAuthGalveMexHandler(private val galveMexManager: GalveMexRepository, private val galveMexLocalStorage: GalveMexLocalStorage)
