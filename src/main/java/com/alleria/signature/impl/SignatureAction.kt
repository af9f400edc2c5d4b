package com.alleria.signature.impl

import signaturepad.SignaturePadState

/**
 * What the user does on the signature screen; the view model handles each one.
 */
sealed interface SignatureAction {
    /** The disclaimer text was tapped. */
    data object DisclaimerClicked : SignatureAction
}

/** Cancel was tapped: the screen goes back. */
data object CancelClick : SignatureAction

/** Accept was tapped with the signature drawn on [state]. */
data class AcceptClick(val state: SignaturePadState) : SignatureAction

/** A pad report the view model keeps in its state (HandlePadChange: drawn or cleared). */
interface OutputEffect : SignatureAction
