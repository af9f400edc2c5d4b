package app.codeinput

/** What the phone number field holds: a complete number ([ValidPhoneNumber]) or not yet. */
sealed interface PhoneNumberState

/** A phone number entry that is not complete yet. */
data object InvalidPhoneNumber : PhoneNumberState {
    override fun toString(): String = "Invalid"
}

/** What the card number field holds: a complete card number ([ValidCardNumber]) or not yet. */
sealed interface CardNumberState

/** A card number entry that is not complete yet. */
data object InvalidCardNumber : CardNumberState {
    override fun toString(): String = "Invalid"
}

/** What the expiry date field holds: a complete date ([ValidExpDate]) or not yet. */
sealed interface ExpDateState

/** An expiry date entry that is not complete yet. */
data object InvalidExpDate : ExpDateState {
    override fun toString(): String = "Invalid"
}
