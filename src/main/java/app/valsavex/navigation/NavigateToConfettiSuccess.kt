/*
 * Coordinator effect carrying the input for confetti success navigation.
 */
package app.valsavex.navigation

import com.alleria.confettisuccess.api.ConfettiSuccessInput

data class NavigateToConfettiSuccess(val input: ConfettiSuccessInput) : CoordinatorEffect
