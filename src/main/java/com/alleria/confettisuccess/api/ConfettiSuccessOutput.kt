package com.alleria.confettisuccess.api

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * What the confetti success screen hands back. Continue and system back both send [ContinueClicked].
 */
sealed interface ConfettiSuccessOutput : ViewStateParcelable {
    /**
     * [flowId] is the one the screen's input carried.
     */
    @Parcelize
    data class ContinueClicked(val flowId: String?) : ConfettiSuccessOutput
}
