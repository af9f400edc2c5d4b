package com.alleria.signature.impl

import base.ActionHandler

/**
 * The fragment handles this effect by calling sendOutput with output.
 */
data class SendOutput(val output: ActionHandler) : SignatureIntent
