package com.alleria.signature.impl

/**
 * What the user does on the signature screen; the view model handles each one.
 */
sealed interface SignatureAction {
    /** The disclaimer text was tapped. */
    data object DisclaimerClicked : SignatureAction
}
