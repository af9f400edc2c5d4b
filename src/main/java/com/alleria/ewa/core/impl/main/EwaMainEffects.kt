package com.alleria.ewa.core.impl.main

/** Hands [output] on to the coordinator as this screen's result. */
internal data class SendOutput(val output: EwaMainOutput) : EwaMainNavigationEvent

/** The card balance does not cover the amount to pay back. */
internal data object ShowInsufficientFundsDialog : EwaMainNavigationEvent
