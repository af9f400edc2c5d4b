package accessibility

/**
 * [text] as a screen reader should read a card number: every digit on its own ("1234" gives
 * "1 2 3 4"); other characters (masking dots, spaces) are left out.
 */
fun toAccessibleDigits(text: String): String = text.filter { it.isDigit() }.toCharArray().joinToString(" ")
