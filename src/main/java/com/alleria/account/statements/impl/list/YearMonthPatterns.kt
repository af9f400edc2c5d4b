/*
 * Holds one shared, immutable formatter for four-digit year, dash, two-digit month text.
 */
package com.alleria.account.statements.impl.list

import java.time.format.DateTimeFormatter

public object YearMonthPatterns {
	val yearMonthFormatter =
		DateTimeFormatter.ofPattern("yyyy-MM")
}
