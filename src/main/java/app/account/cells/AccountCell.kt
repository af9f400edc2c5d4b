package app.account.cells

/**
 * One row of the account tab list: the header, workplace picker, navigation rows, the upgrade
 * row, and the closing divider.
 */
sealed class AccountCell {
    /** The line drawn under the last row. */
    data object Divider : AccountCell()
}
