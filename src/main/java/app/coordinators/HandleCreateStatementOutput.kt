/*
 * Wraps a nullable create-statement effect as a statements output value.
 */
package app.coordinators

import com.alleria.account.statements.impl.create.CreateStatementEffect

data class HandleCreateStatementOutput(val output: CreateStatementEffect?) : StatementsOutput
