package com.alleria.wallet.directdeposit.impl.primer

import depositprimer.CoreButtonUpdater
import kotlinx.parcelize.Parcelize

/**
 * Each output is a data object, so any two instances of one output compare equal.
 */
object DirectDepositPrimerOutput {

    @Parcelize
    data object BackClicked : CoreButtonUpdater

    @Parcelize
    data object CloseClicked : CoreButtonUpdater

    @Parcelize
    data object ContinueClicked : CoreButtonUpdater
}
