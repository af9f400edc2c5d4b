package com.alleria.wallet.valsavex.impl.landing

import app.messaging.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue

/**
 * The landing effects (LandingAction) under the names ValsaVexLandingViewModel sends them by:
 * each builds the package's own effect class.
 */
object ValsaVexLandingEvent {
    fun SendOutput(output: ValsaVexLandingOutput): LandingAction =
        com.alleria.wallet.valsavex.impl.landing.SendOutput(output)

    fun ShowErrorDialog(dialogContent: DialogContent): LandingAction =
        com.alleria.wallet.valsavex.impl.landing.ShowErrorDialog(dialogContent)

    fun ShowToast(text: StringOrResValue.ResValue): LandingAction =
        com.alleria.wallet.valsavex.impl.landing.ShowToast(text)
}
