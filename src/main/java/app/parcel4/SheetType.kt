package app.parcel4

/** The account kind a move-funds sheet is for; the order is the order FundsUtils matches on. */
enum class SheetType {
    STANDARD,
    PAYCARD,
    MINOR,
}
