/*
 * Defines the outputs the account main screen hands back, each one parcelable so it can travel in
 * a Bundle. Every type points its CREATOR at one shared DisconnectAccountParcelCreator and is told
 * apart by an index from 3 to 14. Each writeToParcel must therefore match what that creator reads
 * for its index, in the same order. Outputs without values are objects that write a single int 1
 * and compare equal by type. Outputs with values are data classes that write their fields one
 * after another.
 */
package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator
import com.alleria.models.api.location.Location

/**
 * Sealed, so an exhaustive when over the outputs must cover each of the twelve types below. A new
 * type also needs its own creator index.
 */
sealed interface AccountMainOutput : AccountMainViewComponent {
    /**
     * Creator index 3. It carries no data.
     */
    object AppearanceClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AppearanceClicked> =
            DisconnectAccountParcelCreator(3) as Parcelable.Creator<AppearanceClicked>

        /**
         * Zero reports that the parcel holds no special objects such as file descriptors. Every
         * output here returns the same value.
         */
        override fun describeContents(): Int = 0

        /**
         * Any instance of AppearanceClicked counts as equal, not only this object, so equality
         * holds even for an instance other than the singleton.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppearanceClicked) return false
            return true
        }

        /**
         * A fixed hash, consistent with equals because all instances are equal.
         */
        override fun hashCode(): Int = 503067875

        override fun toString(): String = "AppearanceClicked"

        /**
         * With no fields to carry, it writes only the int 1.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 4. Like AppearanceClicked, it carries no data and equals any instance of its
     * type.
     */
    object BackClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            DisconnectAccountParcelCreator(4) as Parcelable.Creator<BackClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackClicked) return false
            return true
        }

        override fun hashCode(): Int = -1767689472

        override fun toString(): String = "BackClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 5, with the same type-only equality and single int 1 in the parcel.
     */
    object DisputesClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DisputesClicked> =
            DisconnectAccountParcelCreator(5) as Parcelable.Creator<DisputesClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisputesClicked) return false
            return true
        }

        override fun hashCode(): Int = -645612872

        override fun toString(): String = "DisputesClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 6. As a data class, its equals and hashCode come from passcode, unlike the
     * fixed hashes of the objects.
     */
    data class EditProfileClicked(
        val passcode: String? = null
    ) : AccountMainOutput {

        override fun describeContents(): Int = 0

        override fun toString(): String = "EditProfileClicked(passcode=$passcode)"

        /**
         * Writes passcode alone. A null passcode goes in as the parcel's null-string marker, so it
         * has to come back as null rather than an empty string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(passcode)
        }

        companion object {
            // Shared creator; the index selects this type.
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<EditProfileClicked> =
                DisconnectAccountParcelCreator(6) as Parcelable.Creator<EditProfileClicked>
        }
    }

    /**
     * Creator index 7, carrying no data.
     */
    object HideFullScreenLoader : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HideFullScreenLoader> =
            DisconnectAccountParcelCreator(7) as Parcelable.Creator<HideFullScreenLoader>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HideFullScreenLoader) return false
            return true
        }

        override fun hashCode(): Int = -1695729808

        override fun toString(): String = "HideFullScreenLoader"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 8, carrying no data.
     */
    object LegalClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LegalClicked> =
            DisconnectAccountParcelCreator(8) as Parcelable.Creator<LegalClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegalClicked) return false
            return true
        }

        override fun hashCode(): Int = 341842286

        override fun toString(): String = "LegalClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 9, carrying no data.
     */
    object NavigateToAccountTypeUpgrade : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToAccountTypeUpgrade> =
            DisconnectAccountParcelCreator(9) as Parcelable.Creator<NavigateToAccountTypeUpgrade>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToAccountTypeUpgrade) return false
            return true
        }

        override fun hashCode(): Int = 703093825

        override fun toString(): String = "NavigateToAccountTypeUpgrade"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 11. The indices do not follow declaration order: VelviNexClicked, declared
     * later, takes 10.
     */
    object PasscodeSettingsClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PasscodeSettingsClicked> =
            DisconnectAccountParcelCreator(11) as Parcelable.Creator<PasscodeSettingsClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PasscodeSettingsClicked) return false
            return true
        }

        override fun hashCode(): Int = 105097958

        override fun toString(): String = "PasscodeSettingsClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 12. With no arguments, the date is null and all three flags are false.
     */
    data class StatementsClicked(
        val date: String? = null,
        val isCreateStatementDeepLink: Boolean = false,
        val isBusinessCardActive: Boolean = false,
        val isStatementsListDeepLink: Boolean = false
    ) : AccountMainOutput {

        override fun describeContents(): Int = 0

        override fun toString(): String =
            "StatementsClicked(date=$date, isCreateStatementDeepLink=$isCreateStatementDeepLink, " +
                "isBusinessCardActive=$isBusinessCardActive, isStatementsListDeepLink=$isStatementsListDeepLink)"

        /**
         * The order is date, then the three flags as ints, 1 for true and 0 for false. For
         * example, StatementsClicked(null, true, false, true) writes a null string, then 1, 0 and
         * 1, and must be read back in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(date)
            dest.writeInt(if (isCreateStatementDeepLink) 1 else 0)
            dest.writeInt(if (isBusinessCardActive) 1 else 0)
            dest.writeInt(if (isStatementsListDeepLink) 1 else 0)
        }

        companion object {
            // Shared creator; the index selects this type.
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<StatementsClicked> =
                DisconnectAccountParcelCreator(12) as Parcelable.Creator<StatementsClicked>
        }
    }

    /**
     * Creator index 13, carrying no data.
     */
    object SupportClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SupportClicked> =
            DisconnectAccountParcelCreator(13) as Parcelable.Creator<SupportClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SupportClicked) return false
            return true
        }

        override fun hashCode(): Int = 439199640

        override fun toString(): String = "SupportClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 10, carrying no data.
     */
    object VelviNexClicked : AccountMainOutput {

        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<VelviNexClicked> =
            DisconnectAccountParcelCreator(10) as Parcelable.Creator<VelviNexClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VelviNexClicked) return false
            return true
        }

        override fun hashCode(): Int = -67734042

        override fun toString(): String = "VelviNexClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Creator index 14, the only output that carries a list.
     */
    data class WorkplacesClicked(
        val locations: List<Location>
    ) : AccountMainOutput {

        override fun describeContents(): Int = 0

        override fun toString(): String = "WorkplacesClicked(locations=$locations)"

        /**
         * The count comes first so the reader knows how many locations follow. An empty list
         * writes just 0, and two locations write 2 followed by both locations.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Size first, then each location.
            dest.writeInt(locations.size)
            for (location in locations) {
                // writeParcelable records each location's class name before its own data and
                // passes on the caller's flags.
                dest.writeParcelable(location, flags)
            }
        }

        companion object {
            // Shared creator; the index selects this type.
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<WorkplacesClicked> =
                DisconnectAccountParcelCreator(14) as Parcelable.Creator<WorkplacesClicked>
        }
    }
}
