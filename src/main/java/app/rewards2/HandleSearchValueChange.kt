package app.rewards2

import androidx.compose.ui.text.input.TextFieldValue

/** The rewards list's search field changed; EventForwarder kind 4 builds it. */
data class HandleSearchValueChange(val value: TextFieldValue) : RewardsListAction
