/*
 * Sealed set of two parameterless outputs the statement screen can emit, each a parcelable
 * singleton.
 */
package com.alleria.account.statements.impl.view

import kotlinx.parcelize.Parcelize
import statement.StatementViewOutput

sealed interface StatementWebViewOutput : StatementViewOutput {
    @Parcelize
    data object Finish : StatementWebViewOutput

    @Parcelize
    data object PopBackStack : StatementWebViewOutput
}
