/*
 * Event telling the fragment to forward the wrapped output to its caller.
 */
package com.alleria.wallet.savings.impl.autocontributions

internal data class SendOutput(val output: AutoContributionsOutput) : AutoContributionsEvent
