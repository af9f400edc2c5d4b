package app.account.cells

import androidx.annotation.StringRes

/** The title above a group of account rows. */
data class SectionHeader(@StringRes val titleRes: Int) : AccountCell()
