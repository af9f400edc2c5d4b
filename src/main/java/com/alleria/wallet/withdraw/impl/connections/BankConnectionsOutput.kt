/*
 * Gives the bank connections screen's results as values whose parcel code comes from @Parcelize;
 * all five supply their own text, and the two singletons also supply their own equality.
 */
package com.alleria.wallet.withdraw.impl.connections

import app.coordinator.ViewStateParcelable
import app.messaging.DialogContent
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import kotlinx.parcelize.Parcelize

/** The results the bank connections screen sends out through sendOutput. */
sealed interface BankConnectionsOutput : ViewStateParcelable {
    @Parcelize
    object BackClicked : BankConnectionsOutput {
        /**
         * Equality goes by type rather than identity, so any BackClicked instance matches another,
         * and the fixed hashCode agrees with that.
         */
        override fun equals(other: Any?): Boolean = other is BackClicked

        override fun hashCode(): Int = -963428720

        override fun toString(): String = "BackClicked"
    }

    @Parcelize
    object CloseClicked : BankConnectionsOutput {
        /**
         * The same type-based equality as BackClicked, paired with its own fixed hash.
         */
        override fun equals(other: Any?): Boolean = other is CloseClicked

        override fun hashCode(): Int = -412700737

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    data class Continue(
        val selectedPlaidAccount: PlaidAccount,
    ) : BankConnectionsOutput {
        /**
         * Only toString is replaced; equals, hashCode and copy stay generated from
         * selectedPlaidAccount.
         */
        override fun toString(): String = "Continue(selectedPlaidAccount=$selectedPlaidAccount)"
    }

    @Parcelize
    data class ContinueToInstantTransfer(
        val connection: PlaidConnection,
    ) : BankConnectionsOutput {
        override fun toString(): String = "ContinueToInstantTransfer(connection=$connection)"
    }

    @Parcelize
    data class ShowTerminatingErrorDialog(
        val dialogContent: DialogContent
    ) : BankConnectionsOutput {
        override fun toString(): String = "ShowTerminatingErrorDialog(dialogContent=$dialogContent)"
    }
}
