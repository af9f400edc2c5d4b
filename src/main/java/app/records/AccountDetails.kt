/*
 * Writes an account into a Parcel as a tagged record. beginHeader opens the record, each property
 * goes out under its field id behind a size header, and endHeader closes the record at the start
 * position. Fixed-size values pass through the private helpers below (8 bytes for longs, 4 for
 * ints and booleans), while strings, the nullable Boolean and the tag list use ParcelWriter
 * helpers. Reading back is done by the shared SwitchingParcelCreator with id 16.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/**
 * An account with its owner's contact, login, address and cash details. The tagged field ids
 * (2 to 38, with gaps) are given beside each property; they differ from the constructor order.
 */
data class AccountDetails(
    val id: String?, // 2
    val displayName: String?, // 3
    val primaryEmail: String?, // 4
    val phoneNumber: String?, // 5
    val registeredAtMillis: Long, // 6
    val updatedAtMillis: Long, // 7
    val authToken: String?, // 8
    val isPrimaryAccount: Boolean, // 9
    val isEmailVerified: Boolean, // 10
    val tokenExpiresAtMillis: Long, // 11
    val localeTag: String?, // 12
    val ownerUserId: Long, // 14
    val authProvider: Int, // 15
    val emailNotificationsEnabled: Boolean, // 16
    val isAccountLocked: Boolean, // 18
    val smsOptIn: Boolean?, // 21
    val lastLoginMillis: Long, // 22
    val tags: ArrayList<String>?, // 23
    val legalFirstName: String?, // 25
    val legalLastName: String?, // 26
    val stateCode: String?, // 27
    val isCashEnabled: Boolean, // 28
    val cashLimitCents: Long, // 29
    val monthlyAllowanceCents: Int, // 30
    val street: String?, // 31
    val zipCode: Int, // 32
    val availableCashCents: Long, // 34
    val city: String?, // 35
    val countryCode: String?, // 36
    val overdraftLimitCents: Long, // 37
    val interestRateScaled: Int // 38
) : Parcelable {
    /**
     * Returning 0 reports no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Field ids go out in ascending order. Ids 1, 13, 17, 19, 20, 24 and 33 are never written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // start is the position endHeader needs, so endHeader must remain the last call after
        // every field.
        val start = ParcelWriter.beginHeader(20293, dest)
        ParcelWriter.writeStringField(dest, 2, id)
        ParcelWriter.writeStringField(dest, 3, displayName)
        ParcelWriter.writeStringField(dest, 4, primaryEmail)
        ParcelWriter.writeStringField(dest, 5, phoneNumber)
        writeLong(dest, 6, registeredAtMillis)
        writeLong(dest, 7, updatedAtMillis)
        ParcelWriter.writeStringField(dest, 8, authToken)
        writeBoolean(dest, 9, isPrimaryAccount)
        writeBoolean(dest, 10, isEmailVerified)
        writeLong(dest, 11, tokenExpiresAtMillis)
        ParcelWriter.writeStringField(dest, 12, localeTag)
        writeLong(dest, 14, ownerUserId)
        writeInt(dest, 15, authProvider)
        writeBoolean(dest, 16, emailNotificationsEnabled)
        writeBoolean(dest, 18, isAccountLocked)
        // smsOptIn is a Boolean?, so it cannot use the private writeBoolean, which takes a
        // non-null value.
        ParcelWriter.writeBooleanObject(dest, 21, smsOptIn)
        writeLong(dest, 22, lastLoginMillis)
        // tags may be null and is handed on as it is.
        ParcelWriter.writeStringList(dest, 23, tags)
        ParcelWriter.writeStringField(dest, 25, legalFirstName)
        ParcelWriter.writeStringField(dest, 26, legalLastName)
        ParcelWriter.writeStringField(dest, 27, stateCode)
        writeBoolean(dest, 28, isCashEnabled)
        writeLong(dest, 29, cashLimitCents)
        writeInt(dest, 30, monthlyAllowanceCents)
        ParcelWriter.writeStringField(dest, 31, street)
        writeInt(dest, 32, zipCode)
        writeLong(dest, 34, availableCashCents)
        ParcelWriter.writeStringField(dest, 35, city)
        ParcelWriter.writeStringField(dest, 36, countryCode)
        writeLong(dest, 37, overdraftLimitCents)
        writeInt(dest, 38, interestRateScaled)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> =
            SwitchingParcelCreator(16) as Parcelable.Creator<AccountDetails>

        /**
         * The size 8 in the header matches the 8 bytes that Parcel.writeLong writes right after
         * it.
         */
        private fun writeLong(dest: Parcel, id: Int, value: Long) {
            ParcelWriter.writeFieldHeader(dest, id, 8)
            dest.writeLong(value)
        }

        /**
         * The size 4 matches the 4 bytes of Parcel.writeInt. writeBoolean below reuses this
         * helper.
         */
        private fun writeInt(dest: Parcel, id: Int, value: Int) {
            ParcelWriter.writeFieldHeader(dest, id, 4)
            dest.writeInt(value)
        }

        // booleans travel as a 4-byte int, 1 or 0
        private fun writeBoolean(dest: Parcel, id: Int, value: Boolean) = writeInt(dest, id, if (value) 1 else 0)
    }
}
