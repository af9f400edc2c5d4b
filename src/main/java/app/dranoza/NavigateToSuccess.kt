/*
 * Effect that carries the success screen's input after a confirmed payback.
 */
package app.dranoza

import com.alleria.confettisuccess.api.ConfettiSuccessInput

data class NavigateToSuccess(val input: ConfettiSuccessInput) : LorraNixCoordinatorEffect
