/*
 * Parcelable screen input that carries the disclaimer text shown on the signature screen.
 */
package com.alleria.signature.api

import com.alleria.androidextensions.api.util.StringOrResValue
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource

@Parcelize
data class SignatureInput(val disclaimer: TextSource) : ScreenInput {

    /**
     * The no-argument form defaults to a string resource.
     */
    constructor() : this(StringOrResValue.ResValue(R.string.withdrawal_header))
}
