package account.model

/**
 * Card status / card image type as the API names it; [fromValue] matches the constant name,
 * ignoring case, and gives null for any other value.
 */
enum class CardStatus {
    INSTANT,
    INSTANT_1099,
    FRAUD,
    LOST_STOLEN,
    COMPROMISED,
    LOST_OR_STOLEN,
    TEMPORARILY_SUSPENDED,
    LOST_STOLEN_OR_COMPROMISED,
    FRAUD_OR_COMPROMISED;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): CardStatus? =
            if (value == null) null else entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
