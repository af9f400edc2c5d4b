/*
 * A Parcelable EwaTransactionItem variant that carries only a title string.
 */
package com.alleria.ewa.core.api.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionHeader(
    val title: String,
) : EwaTransactionItem()
