/*
 * An intent the fragment handles by passing output to sendOutput.
 */
package com.alleria.signature.impl

import com.alleria.signature.api.SignatureOutput

data class SendOutput(val output: SignatureOutput) : SignatureIntent
