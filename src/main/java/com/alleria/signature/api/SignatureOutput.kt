package com.alleria.signature.api

import base.ActionHandler
import kotlinx.parcelize.Parcelize

/**
 * These are the results the signature screen reports: accepted, or back pressed.
 */
sealed interface SignatureOutput : ActionHandler {

    @Parcelize
    data object Accepted : SignatureOutput

    @Parcelize
    data object BackClicked : SignatureOutput
}
