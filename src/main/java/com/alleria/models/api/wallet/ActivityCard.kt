/*
 * Describes an activity card: its texts, optional action, image, token, Plaid connection and Braze
 * card. Its raw string keys are mapped to enum types by name.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import com.braze.models.cards.Card
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import model.CardType
import java.util.Locale

@Parcelize
data class ActivityCard(
    val rawKey: String,
    val primaryText: String,
    val secondaryText: String,
    val action: Action?,
    val imageUrl: String? = null,
    val digitalWalletToken: DigitalWalletToken? = null,
    val plaidConnectionId: Long? = null,
    val brazeCard: @RawValue Card? = null,
) : Parcelable {
    /**
     * Recomputed on each read: dashes become underscores and the key is uppercased with the
     * default locale, so "direct-deposit" matches a constant named DIRECT_DEPOSIT; unknown keys
     * give null.
     */
    val cardType: CardType? get() = rawKey
        .replace('-', '_')
        .uppercase(Locale.getDefault())
        .let { key -> CardType.values().find { type -> type.name == key } }

    @Parcelize
    data class Action(val rawKey: String, val text: String) : Parcelable {
        /**
         * Computed once at construction and not written to the parcel, so after unparceling it is
         * rebuilt from rawKey.
         */
        @IgnoredOnParcel
        val actionType: ActionType? = rawKey
            .replace('-', '_')
            .uppercase(Locale.getDefault())
            .let { key -> ActionType.values().find { type -> type.name == key } }
    }
}
