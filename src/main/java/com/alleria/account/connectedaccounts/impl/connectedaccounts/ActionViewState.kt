package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.annotation.StringRes

/**
 * The options sheet shown for one connected card: its headline, description and the labels of its
 * two options, all as string resources.
 */
abstract class ActionViewState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryOption: Int,
    @StringRes val secondaryOption: Int,
)
