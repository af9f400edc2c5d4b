package com.alleria.account.core.impl.main

import com.alleria.account.core.impl.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

/**
 * The account type the account tab shows in its header and in the account type sheet: the type's
 * name, the line under it and the feature items (each a description string and an optional second
 * string). Paycard (Paycard.kt) lists its items by upgrade status; Standard and Minor list none.
 */
abstract class AccountTypeDetails(
    titleRes: Int,
    subtitleRes: Int,
    items: ImmutableList<Pair<Int, Int?>>,
) : AccountMainArguments(titleRes, subtitleRes, items) {

    @Parcelize
    data object Standard : AccountTypeDetails(
        R.string.account_standard_name,
        R.string.account_standard_description,
        persistentListOf(),
    )

    @Parcelize
    data object Minor : AccountTypeDetails(
        R.string.account_minor_name,
        R.string.account_minor_description,
        persistentListOf(),
    )
}
