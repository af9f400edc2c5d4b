/*
 * A parcelable StateHolder that keeps only the disclaimer TextSource.
 */
package com.alleria.signature.impl

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource

@Parcelize
data class SignatureStateHolder(val disclaimer: TextSource) : StateHolder
