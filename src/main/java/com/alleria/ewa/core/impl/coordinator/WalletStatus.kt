package com.alleria.ewa.core.impl.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One setup requirement of the pay advance (wallet account, direct deposit) and where it stands. */
sealed interface SetupStatus : Parcelable

/** Whether the user has a wallet account, which the pay advance needs. */
sealed interface WalletStatus : SetupStatus {

    @Parcelize
    data object HasAccount : WalletStatus {
        /**
         * Short fixed name that matches the "NoAccount(...)" format of the sibling state, rather than
         * the class name.
         */
        override fun toString(): String = "HasAccount"
    }

    @Parcelize
    data class NoAccount(
        val title: String,
        val message: String,
        val isMinor: Boolean,
    ) : WalletStatus {
        /**
         * Same shape as the generated data class string, but with the "NoAccount" prefix. It includes
         * the full title and message text.
         */
        override fun toString(): String = "NoAccount(title=$title, message=$message, isMinor=$isMinor)"
    }
}

/** Whether the user's direct deposit is verified, which the pay advance needs. */
sealed interface DirectDepositStatus : SetupStatus {

    @Parcelize
    data object DirectDepositVerified : DirectDepositStatus {
        override fun toString() = "DirectDepositVerified"
    }

    @Parcelize
    data class DirectDepositNotVerified(
        val imageRes: Int,
        val title: String,
        val message: String,
    ) : DirectDepositStatus {
        // Reports the short name, without the outer status prefix
        override fun toString() = "DirectDepositNotVerified(imageRes=$imageRes, title=$title, message=$message)"
    }
}
