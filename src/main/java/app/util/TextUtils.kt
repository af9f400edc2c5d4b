package app.util

/** Text helpers called as TextUtils members. */
object TextUtils {
    /**
     * A number as a screen reader should read it: digit by digit (spaces between the digits,
     * see spaceBetweenChars).
     */
    fun forAccessibility(number: String): String = number.spaceBetweenChars()
}
