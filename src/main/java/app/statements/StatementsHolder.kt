/*
 * Holds one StatementsApi so other code can reach the statements endpoints through it.
 */
package app.statements

class StatementsHolder(val statementsService: StatementsApi)
