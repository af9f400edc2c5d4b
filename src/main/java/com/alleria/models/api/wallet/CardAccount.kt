/*
 * Holds a wallet account's balances, cards, closure state and bank data. It answers card questions
 * mostly through the first card that is active or suspended, and it writes itself to an Android
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. Nullable fields other than currencyCode go behind an int flag, 0 for absent and 1
 * for present, and enums travel by name. equals, hashCode and toString cover all seventeen
 * constructor properties.
 */
package com.alleria.models.api.wallet

import kotlinx.parcelize.parcelableCreator
import account.model.CancelReason
import account.model.ClosureStatus
import account.model.CardStatus
import account.model.CardTier
import account.model.CustomerType
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import money.centsToDollars
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * balanceInDollars is a BigDecimal, while availableBalanceInCents, currentBalance and
 * disputeBalanceInCents are whole cents in Int. getAvailableBalance bridges the two units.
 */
class CardAccount(
    val ach: Ach?,
    val availableBalanceInCents: Int?,
    val balanceInDollars: BigDecimal,
    val currencyCode: String?,
    val currentBalance: Int?,
    val reasonCode: CancelReason?,
    val billingAddress: Address,
    val cards: List<Card>,
    val walletState: ClosureStatus?,
    val lastModifiedTime: ZonedDateTime,
    val status: String,
    val statusMessage: StatusMessage?,
    val walletAccountType: CardTier,
    val bankInfo: BankPartner,
    val programShortCode: String,
    val disputeBalanceInCents: Int,
    val isRestricted: Boolean
): Parcelable {

    /**
     * Returns the first card that is either active or suspended.
     */
    fun findActiveOrSuspendedCard(): Card? {
        // When several cards qualify, list order decides. getPrimaryCardId, isBusinessAccount,
        // isCardStatusOk and isActiveCardSuspended all follow whichever card comes first. Returns
        // null when no card is ACTIVE or SUSPENDED.
        return cards.firstOrNull { it.state == CardState.ACTIVE || it.state == CardState.SUSPENDED }
    }

    /**
     * Null when no card is active or suspended.
     */
    fun getPrimaryCardId() = findActiveOrSuspendedCard()?.id

    /**
     * Computed from balanceInDollars, not from availableBalanceInCents. For example, if
     * centsToDollars turns 2050 into 20.50, a balance of 120.50 gives 100.00.
     */
    fun getAvailableBalance() = balanceInDollars.subtract(disputeBalanceInCents.centsToDollars())

    override fun describeContents() = 0

    /**
     * Unlike findActiveOrSuspendedCard, SUSPENDED cards are skipped, so a suspended card earlier
     * in the list does not hide a later active one.
     */
    fun findActiveCard(): Card? {
        return cards.firstOrNull { it.state == CardState.ACTIVE }
    }

    /**
     * False when no card is active or suspended, because null never equals BUSINESS.
     */
    fun isBusinessAccount() = findActiveOrSuspendedCard()?.customerType == CustomerType.BUSINESS

    /**
     * Any card in the list counts here, not only the first one: the result is true as soon as one
     * card is ACTIVE and unlocked. An empty list gives false.
     */
    fun hasUsableActiveCard(): Boolean {
        return if (cards.isEmpty()) {
            false
        } else {
            cards.any { it.state == CardState.ACTIVE && !it.isLocked }
        }
    }

    fun isCardStatusOk(): Boolean {
        // With no active or suspended card, null is passed to CardStatus.fromValue. The seven
        // listed statuses give false, and any other result gives true.
        return when (CardStatus.fromValue(findActiveOrSuspendedCard()?.statusText)) {
            CardStatus.FRAUD,
            CardStatus.LOST_STOLEN,
            CardStatus.COMPROMISED,
            CardStatus.LOST_OR_STOLEN,
            CardStatus.TEMPORARILY_SUSPENDED,
            CardStatus.LOST_STOLEN_OR_COMPROMISED,
            CardStatus.FRAUD_OR_COMPROMISED -> false
            else -> true
        }
    }

    /**
     * True only when the first active-or-suspended card is SUSPENDED. An ACTIVE card earlier in
     * the list makes this false even if a suspended card follows it.
     */
    fun isActiveCardSuspended(): Boolean {
        return findActiveOrSuspendedCard()?.state == CardState.SUSPENDED
    }

    /**
     * Depends only on walletState, so a null state gives false.
     */
    fun isPendingClosure(): Boolean {
        return walletState == ClosureStatus.PENDING_CLOSURE
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<com.alleria.models.api.wallet.CardAccount> {
        override fun createFromParcel(parcel: Parcel): com.alleria.models.api.wallet.CardAccount {
            // Every read mirrors writeToParcel step by step. A flag of 0 means the value was never
            // written, so nothing further is consumed for that field.
            val ach = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Ach>().createFromParcel(parcel)
            }
            val availableBalanceInCents = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // Written with writeSerializable, so it comes back through Java serialization and is
            // cast back to BigDecimal.
            val balanceInDollars = parcel.readSerializable() as BigDecimal
            // No presence flag here. readString itself returns null when null was written.
            val currencyCode = parcel.readString()
            val currentBalance = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val reasonCode = if (parcel.readInt() == 0) {
                null
            } else {
                // The enum arrives as its name. A name that CancelReason does not contain makes
                // valueOf throw IllegalArgumentException.
                CancelReason.valueOf(parcel.readString()!!)
            }
            val billingAddress = Address.CREATOR.createFromParcel(parcel)
            // The count comes first, then that many cards. A count of 0 gives an empty list.
            val cards = mutableListOf<Card>().apply {
                repeat(parcel.readInt()) {
                    add(Card.CREATOR.createFromParcel(parcel))
                }
            }
            // This local holds the presence flag, not the enum. The decoded enum is closureState.
            val walletState = parcel.readInt()
            val closureState = if (walletState == 0) {
                null
            } else {
                ClosureStatus.valueOf(parcel.readString()!!)
            }
            val lastModifiedTime = parcel.readSerializable() as ZonedDateTime

            val status = parcel.readString()!!
            // Presence flag for the status message, not the message itself.
            val statusMessage = parcel.readInt()
            val parsedStatusMessage = if (statusMessage == 0) {
                null
            } else {
                parcelableCreator<StatusMessage>().createFromParcel(parcel)
            }
            // walletAccountType is non-null, so its name is read directly with no flag.
            val walletAccountTypeValue = CardTier.valueOf(parcel.readString()!!)
            val bankInfo = BankPartner.CREATOR.createFromParcel(parcel)
            val programShortCode = parcel.readString()!!
            val disputeBalanceInCents = parcel.readInt()
            // Any value other than 1 reads as false.
            val isRestricted = (parcel.readInt() == 1)
            return CardAccount(
                ach = ach,
                availableBalanceInCents = availableBalanceInCents,
                balanceInDollars = balanceInDollars,
                currencyCode = currencyCode,
                currentBalance = currentBalance,
                reasonCode = reasonCode,
                billingAddress = billingAddress,
                cards = cards,
                walletState = closureState,
                lastModifiedTime = lastModifiedTime,
                status = status,
                statusMessage = parsedStatusMessage,
                walletAccountType = walletAccountTypeValue,
                bankInfo = bankInfo,
                programShortCode = programShortCode,
                disputeBalanceInCents = disputeBalanceInCents,
                isRestricted = isRestricted
            )
        }

        override fun newArray(size: Int): Array<com.alleria.models.api.wallet.CardAccount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nullable values are preceded by an int flag, 1 followed by the value or 0 alone, and
     * createFromParcel reads them back in this same order. Changing the order on one side only
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ach == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Ach is written inline without a class header, which is why the reader calls Ach's
            // creator directly.
            ach.writeToParcel(parcel, flags)
        }
        if (availableBalanceInCents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableBalanceInCents)
        }

        parcel.writeSerializable(balanceInDollars)
        // currencyCode may be null and has no flag, because writeString accepts null.
        parcel.writeString(currencyCode)
        if (currentBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentBalance)
        }
        if (reasonCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(reasonCode.name)
        }
        billingAddress.writeToParcel(parcel, flags)
        // Size prefix that the reader uses as its loop count.
        parcel.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(parcel, flags)
        }
        if (walletState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Sent as the enum name so the reader can use valueOf.
            parcel.writeString(walletState.name)
        }
        parcel.writeSerializable(lastModifiedTime)
        parcel.writeString(status)

        if (statusMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusMessage.writeToParcel(parcel, flags)
        }

        parcel.writeString(walletAccountType.name)
        bankInfo.writeToParcel(parcel, flags)
        parcel.writeString(programShortCode)
        parcel.writeInt(disputeBalanceInCents)
        // Boolean encoded as 1 or 0.
        parcel.writeInt(if (isRestricted) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardAccount

        if (ach != other.ach) return false
        if (availableBalanceInCents != other.availableBalanceInCents) return false
        // BigDecimal equality also compares scale, so 1.0 and 1.00 make two accounts unequal.
        if (balanceInDollars != other.balanceInDollars) return false
        if (currencyCode != other.currencyCode) return false
        if (currentBalance != other.currentBalance) return false
        if (reasonCode != other.reasonCode) return false
        if (billingAddress != other.billingAddress) return false
        if (cards != other.cards) return false
        if (walletState != other.walletState) return false
        if (lastModifiedTime != other.lastModifiedTime) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false
        if (walletAccountType != other.walletAccountType) return false
        if (bankInfo != other.bankInfo) return false
        if (programShortCode != other.programShortCode) return false
        if (disputeBalanceInCents != other.disputeBalanceInCents) return false
        if (isRestricted != other.isRestricted) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with a multiplier of 31. A null field adds 0, and Int
        // fields are added directly.
        var result = ach?.hashCode() ?: 0
        result = 31 * result + (availableBalanceInCents ?: 0)
        result = 31 * result + balanceInDollars.hashCode()
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (currentBalance ?: 0)
        result = 31 * result + (reasonCode?.hashCode() ?: 0)
        result = 31 * result + billingAddress.hashCode()
        result = 31 * result + cards.hashCode()
        result = 31 * result + (walletState?.hashCode() ?: 0)
        result = 31 * result + lastModifiedTime.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + walletAccountType.hashCode()
        result = 31 * result + bankInfo.hashCode()
        result = 31 * result + programShortCode.hashCode()
        result = 31 * result + disputeBalanceInCents
        result = 31 * result + isRestricted.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("CardAccount").append(
            "(ach=$ach, " +
                "availableBalanceInCents=$availableBalanceInCents, " +
                "balanceInDollars=$balanceInDollars, " +
                "currencyCode=$currencyCode, " +
                "currentBalance=$currentBalance, " +
                "reasonCode=$reasonCode, " +
                "billingAddress=$billingAddress, " +
                "cards=$cards, " +
                "walletState=$walletState, " +
                "lastModifiedTime=$lastModifiedTime, " +
                "status=$status, " +
                "statusMessage=$statusMessage, " +
                "walletAccountType=$walletAccountType, " +
                "bankInfo=$bankInfo, " +
                "programShortCode=$programShortCode, " +
                "disputeBalanceInCents=$disputeBalanceInCents, " +
                "isRestricted=$isRestricted" +
                ")"
        ).toString()
    }
}
