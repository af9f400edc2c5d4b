package app.numpad

/**
 * Why the number pad rejected an entry; the pad reports it before it shakes
 * (SavingsInputFragment toasts the first two and ignores an empty amount).
 */
enum class NumPadError {
    MustBeInteger,
    NotDecodable,
    AmountEmpty,
}
