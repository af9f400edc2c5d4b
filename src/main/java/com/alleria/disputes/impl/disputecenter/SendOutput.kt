/*
 * Event telling DisputeCenterFragment to forward the wrapped output through sendOutput.
 */
package com.alleria.disputes.impl.disputecenter

import app.navigation.DisputeOutput

data class SendOutput(val output: DisputeOutput) : DisputeCenterEvent
