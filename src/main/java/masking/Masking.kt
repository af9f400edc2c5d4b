package masking

/** The last four digits of [number] (all of it when shorter), shown after the masking bullets. */
fun lastFourDigits(number: String): String = number.takeLast(4)
