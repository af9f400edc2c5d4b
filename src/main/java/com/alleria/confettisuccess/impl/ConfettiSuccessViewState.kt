/*
 * Holds the resolved image resource and texts that the success screen draws.
 */
package com.alleria.confettisuccess.impl

data class ConfettiSuccessViewState(
    val imageRes: Int,
    val title: String,
    val message: String,
    val message2: String?,
    val buttonText: String
)
