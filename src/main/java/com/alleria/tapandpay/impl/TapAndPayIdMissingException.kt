/*
 * Exception that carries a caller-given message and is kept through code shrinking.
 */
package com.alleria.tapandpay.impl

import androidx.annotation.Keep

@Keep
data class TapAndPayIdMissingException(
  override val message: String
) : Exception(message)
