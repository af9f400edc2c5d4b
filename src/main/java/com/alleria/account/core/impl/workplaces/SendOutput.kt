/*
 * Effect asking the fragment to pass a WorkplacesOutput up.
 */
package com.alleria.account.core.impl.workplaces

data class SendOutput(val output: WorkplacesOutput) : MileRoEvent
