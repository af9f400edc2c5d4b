package app.text

/** The English ordinal suffix of a number: 1 -> "st", 2 -> "nd", 3 -> "rd", 11-13 and the rest -> "th". */
object OrdinalSuffix {
    fun of(number: Int): String {
        val lastTwo = number % 100
        if (lastTwo in 11..13) return "th"
        return when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
