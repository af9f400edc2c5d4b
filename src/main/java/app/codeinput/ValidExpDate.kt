/*
 * Holds an expiry date string as the valid state; two instances are equal and hash alike exactly
 * when their inputExpDate strings match.
 */
package app.codeinput

public class ValidExpDate(
    inputExpDate: String,
) : ExpDateState {
    public val inputExpDate: String = inputExpDate

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidExpDate) {
            return false
        }
        if (inputExpDate != other.inputExpDate) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = inputExpDate.hashCode()

    override fun toString(): String = "Valid(inputExpDate=$inputExpDate)"
}
