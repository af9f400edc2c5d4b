package cells

/** The navigation rows of the account tab, in the order the account screen lists them. */
enum class CellType {
    ADD_EMPLOYER,
    PROFILE,
    PASSCODE,
    CONNECTED_ACCOUNTS,
    DISPUTES,
    STATEMENTS,
    APPEARANCE,
    NOTIFICATION_SETTINGS,
    LEGAL,
}
