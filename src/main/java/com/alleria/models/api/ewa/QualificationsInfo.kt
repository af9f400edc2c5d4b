/*
 * Models balance and setup qualifications, parcels them as a nested tree, and answers lookups
 * about named requirements. Writing goes top-down: first the balance block with its counted
 * requirements, then a count of setup requirements, each with its counted items and then its name.
 * Every parcel constructor reads back in that same sequence. The helper queries scan
 * setupRequirements or balanceInfo.requirements by name and use the first match, so later entries
 * with a duplicate name are ignored. Item.verified has three states, and each helper decides
 * differently how null counts.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class QualificationsInfo(
    private val balanceInfo: BalanceInfo,
    val setupRequirements: ArrayList<SetupRequirement>
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the balance block first, then the setup count
     * followed by that many entries.
     */
    constructor(parcel: Parcel) : this(
        BalanceInfo.CREATOR.createFromParcel(parcel),
        ArrayList<SetupRequirement>().apply {
            repeat(parcel.readInt()) { add(SetupRequirement.CREATOR.createFromParcel(parcel)) }
        }
    )

    val balance: BalanceInfo
        get() = balanceInfo

    /** Whether the balance requirements are all met (EwaMainViewModel: isBackupQualified). */
    val qualification: Qualification
        get() = Qualification(balanceInfo.requirements.all { it.verified })

    /** The outcome of the balance requirements. */
    data class Qualification(val isSatisfied: Boolean)

    data class BalanceInfo(
        val nextPayDay: String?,
        val prevPayDay: String?,
        val prevPayrollDeadline: String?,
        val nextPayrollDeadline: String?,
        val requirements: ArrayList<BalanceRequirement>,
    ) : Parcelable {
        // Nullable strings survive the round trip because readString returns null where
        // writeString wrote null. The requirements list follows as a count, then its entries.
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            ArrayList<BalanceRequirement>().apply {
                repeat(parcel.readInt()) { add(BalanceRequirement.CREATOR.createFromParcel(parcel)) }
            })

        data class BalanceRequirement(
            val detailedMessage: String,
            val message: String,
            val name: String,
            val value: String,
            val verified: Boolean
        ) : Parcelable {
            // The boolean comes from an int, and any non-zero value is read as true.
            constructor(parcel: Parcel) : this(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(detailedMessage)
                parcel.writeString(message)
                parcel.writeString(name)
                parcel.writeString(value)
                parcel.writeInt(if (verified) 1 else 0)
            }

            override fun describeContents(): Int = 0
            companion object CREATOR : Parcelable.Creator<BalanceRequirement> {
                override fun createFromParcel(parcel: Parcel) = BalanceRequirement(parcel)
                override fun newArray(size: Int) = arrayOfNulls<BalanceRequirement>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nextPayDay)
            parcel.writeString(prevPayDay)
            parcel.writeString(prevPayrollDeadline)
            parcel.writeString(nextPayrollDeadline)
            // The count must come before the entries so the reader knows how many times to call
            // BalanceRequirement.CREATOR.
            parcel.writeInt(requirements.size)
            requirements.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BalanceInfo> {
            override fun createFromParcel(parcel: Parcel) = BalanceInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BalanceInfo>(size)
        }
    }

    data class SetupRequirement(
        val items: ArrayList<Item>,
        val name: String
    ) : Parcelable {
        /**
         * Unlike the other types here, items come before name, mirroring writeToParcel. Reordering
         * one side alone corrupts every later read.
         */
        constructor(parcel: Parcel) : this(
            ArrayList<Item>().apply {
                repeat(parcel.readInt()) { add(Item.CREATOR.createFromParcel(parcel)) }
            }, parcel.readString()!!
        )

        data class Item(
            val detailedMessage: String,
            val message: String,
            val name: String,
            val value: String,
            val verified: Boolean?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                // A presence flag precedes the optional verified value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(detailedMessage)
                parcel.writeString(message)
                parcel.writeString(name)
                parcel.writeString(value)
                // Null writes a single 0, while a value writes 1 and then the value, so the reader
                // consumes one or two ints. For example, true becomes 1, 1 and null becomes 0.
                if (verified == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (verified) 1 else 0)
                }
            }

            override fun describeContents(): Int = 0
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = Item(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SetupRequirement> {
            override fun createFromParcel(parcel: Parcel) = SetupRequirement(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SetupRequirement>(size)
        }
    }

    /**
     * Returns false when no requirement has that name, or when the first match has no items.
     */
    fun hasRequirementItems(requirement: String) =
        setupRequirements.firstOrNull { it.name == requirement }?.items?.isNotEmpty() ?: false

    /**
     * Only items with verified == true pass, so null counts as unverified: items [true, null] give
     * false. A found requirement with no items gives true, because all is true on an empty list. A
     * missing name gives false.
     */
    fun isRequirementVerified(requirement: String) =
        setupRequirements.find { it.name == requirement }?.items?.all { it.verified == true }
            ?: false

    /**
     * True only when backup_balance_limit_reached exists and is verified false. An absent entry
     * gives false.
     */
    fun hasUnverifiedBackupBalanceLimit() =
        balanceInfo.requirements.firstOrNull { it.name == "backup_balance_limit_reached" }
            ?.verified?.not() ?: false

    fun hasUnverifiedLinkEmployee(): Boolean {
        val linkEmpReq =
            setupRequirements.firstOrNull { it.name == "link_employee" }
        // Only an explicit false counts as unverified here, so items [true, null] give false from
        // this method, and false from isRequirementVerified as well.
        return if (linkEmpReq == null || linkEmpReq.items.isEmpty()) {
            false
        } else linkEmpReq.items.any { it.verified == false }
    }

    /**
     * Compares both fields by value. ArrayList equality is element-wise and the elements are data
     * classes, so instances with equal contents compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QualificationsInfo) return false

        if (balanceInfo != other.balanceInfo) return false
        if (setupRequirements != other.setupRequirements) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the usual 31 multiplier, which stays consistent with
        // equals because both use the same two fields.
        var result = balanceInfo.hashCode()
        result = 31 * result + setupRequirements.hashCode()
        return result
    }

    override fun toString(): String =
        "QualificationsInfo(balanceInfo=$balanceInfo, setupRequirements=$setupRequirements)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        balanceInfo.writeToParcel(parcel, flags)
        parcel.writeInt(setupRequirements.size)
        setupRequirements.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QualificationsInfo> {
        override fun createFromParcel(parcel: Parcel) = QualificationsInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<QualificationsInfo>(size)
    }
}
