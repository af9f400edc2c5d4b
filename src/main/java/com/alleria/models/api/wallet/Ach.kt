package com.alleria.models.api.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ach(
    val accountNumber: String,
    val routingNumber: String,
) : Parcelable {
    // Space after every 4th digit, except after the 16th.
    val formattedAccountNumber: String
        get() = buildString {
            accountNumber.forEachIndexed { index, char ->
                append(char)
                val count = index + 1
                // A 16-digit number gives "1234 5678 9012 3456", with no trailing space.
                if (count % 4 == 0 && count != 16) {
                    append(' ')
                }
            }
        }

    // Space after every 3rd digit, except after the 9th.
    val formattedRoutingNumber: String
        get() = buildString {
            routingNumber.forEachIndexed { index, char ->
                append(char)
                val count = index + 1
                // A 9-digit routing number gives "123 456 789", with no trailing space.
                if (count % 3 == 0 && count != 9) {
                    append(' ')
                }
            }
        }
}
