package com.alleria.account.statements.impl.create

import java.time.LocalDate

/** Actions of the create-statement screen. */
interface CreateStatementAction

/** Back was tapped. */
data object BackClicked : CreateStatementAction

/** A start date was picked (null when cleared). */
data class StartDateSelected(val date: LocalDate?) : CreateStatementAction

/** An end date was picked (null when cleared). */
data class EndDateSelected(val date: LocalDate?) : CreateStatementAction
