/*
 * Wraps a CreateStatementOutput as an event, and toString labels it SendOutput.
 */
package com.alleria.account.statements.impl.create

data class SendOutputEffect(
    val output: CreateStatementOutput,
) : CreateStatementEvent {
    override fun toString(): String = "SendOutput(output=$output)"
}
