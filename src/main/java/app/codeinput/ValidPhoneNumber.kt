/*
 * Holds a valid phone number in two forms, formatted and stripped, and treats two instances as
 * equal only when both strings match.
 */
package app.codeinput

public class ValidPhoneNumber(
    formattedPhoneNumber: String,
    strippedPhoneNumber: String,
) : PhoneNumberState {
    public val formattedPhoneNumber: String = formattedPhoneNumber
    public val strippedPhoneNumber: String = strippedPhoneNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidPhoneNumber) {
            return false
        }
        if (formattedPhoneNumber != other.formattedPhoneNumber) {
            return false
        }
        if (strippedPhoneNumber != other.strippedPhoneNumber) {
            return false
        }
        return true
    }

    /**
     * Computes 31 times the formatted hash plus the stripped hash, using wrapping Int arithmetic.
     * Swapping the two strings therefore usually changes the result, while equal objects still
     * hash equally because equals compares both fields.
     */
    override fun hashCode(): Int {
        val result = formattedPhoneNumber.hashCode() * 31
        return strippedPhoneNumber.hashCode() + result
    }

    override fun toString(): String =
        "Valid(formattedPhoneNumber=$formattedPhoneNumber, strippedPhoneNumber=$strippedPhoneNumber)"
}
