/*
 * A title entry in the statements list, with a nullable resId.
 */
package com.alleria.account.statements.impl.list

data class HeaderElement(
    val title: String,
    val resId: Int?
) : StatementsListBase()
