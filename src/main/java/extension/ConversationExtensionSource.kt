package extension

/** Where a conversation extension was opened from (its saved-state source argument). */
enum class ConversationExtensionSource {
    SURVEY;

    companion object {
        /** The source named [value] (case ignored), or null when it is none of them. */
        @JvmStatic
        fun from(value: String): ConversationExtensionSource? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
