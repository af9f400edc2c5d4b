/*
 * Holds a card number in its valid state. Equality, hashing and text all depend on inputCardNumber
 * alone, so two instances with the same string are interchangeable as map keys.
 */
package app.codeinput

public class ValidCardNumber(
    inputCardNumber: String,
) : CardNumberState {
    public val inputCardNumber: String = inputCardNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidCardNumber) {
            return false
        }
        if (inputCardNumber != other.inputCardNumber) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = inputCardNumber.hashCode()

    override fun toString(): String = "Valid(inputCardNumber=$inputCardNumber)"
}
