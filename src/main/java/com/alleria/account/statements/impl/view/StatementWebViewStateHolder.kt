/*
 * Parcelable state holding the statement PDF, which may be null, with a business flag and
 * date-range text.
 */
package com.alleria.account.statements.impl.view

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class StatementWebViewStateHolder(
    val statementPdf: File?,
    val isBusiness: Boolean,
    val dateRange: String
) : StateHolder
