/*
 * Rebuilds many unrelated Parcelable screen inputs, outputs and state holders from a Parcel, with
 * the constructor's index choosing which type one creator instance produces. createFromParcel
 * reads each type's fields in a fixed order, so whatever wrote the parcel must have written the
 * same fields in that same order. newArray hands back an array typed to match the same index.
 * Field-less singleton values still consume one int from the parcel before the shared instance is
 * returned.
 */
package com.alleria.onboarding.weltafen.impl.ssn

import app.parcel8.CardActivationInfo
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.Transaction
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment
import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerStateHolder
import com.alleria.signature.impl.SignatureStateHolder
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsInput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsOutput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsStateHolder
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingInput
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingOutput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.impl.cardcontrols.CardControlsStateHolder
import com.alleria.wallet.core.impl.accountclosed.AccountClosedInput
import com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput
import com.alleria.wallet.core.impl.main.WalletMainInput
import com.alleria.wallet.core.impl.main.WalletMainOutput
import app.navigation.DisputeInfo
import app.messaging.TextSource
import account.model.MarqetaComponentTheme
import java.util.ArrayList

/**
 * One creator serves many parcelable types, and index picks the type. createFromParcel and
 * newArray must map each index to the same type. Any index outside 0..28, negative ones included,
 * falls through to NavigateToTorteZo.
 */
public class IndexedParcelCreator(public val index: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch reads the values in constructor order, and every readParcelable uses the class
     * loader of the class being built. Each `!!` throws NullPointerException when the parcel holds
     * null in that slot.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (index) {
            // The reservation parcelable comes before the string, so the writer must emit them in
            // this order or both reads go wrong.
            0 -> SsnEntryOutput.Continue(
                parcel.readParcelable<AccountReservation>(SsnEntryOutput.Continue::class.java.getClassLoader())!!,
                parcel.readString()!!
            )
            1 -> {
                // The int is read and thrown away only to move the parcel position past what the
                // writer put there. The result is the shared singleton, so nothing is restored
                // from the parcel.
                parcel.readInt()
                SsnEntryOutput.NavigateToAccountAlreadyActive
            }
            2 -> {
                parcel.readInt()
                WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput.CloseClicked
            }
            3 -> {
                parcel.readInt()
                WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput.ContinueClicked
            }
            4 -> WhiteLabelLandingInput(parcel.readParcelable<WhiteLabelLandingContent>(WhiteLabelLandingInput::class.java.getClassLoader())!!)
            5 -> {
                parcel.readInt()
                WhiteLabelLandingOutput.LogInClicked
            }
            6 -> {
                parcel.readInt()
                WhiteLabelLandingOutput.SignUpClicked
            }
            // Booleans travel as ints, and any nonzero value counts as true; for example 1 gives
            // true and 0 gives false.
            7 -> BarcodeScannerStateHolder(parcel.readInt() != 0)
            8 -> SignatureStateHolder(parcel.readParcelable<TextSource>(SignatureStateHolder::class.java.getClassLoader())!!)
            9 -> WalletTransactionDetailsInput(parcel.readParcelable<Transaction>(WalletTransactionDetailsInput::class.java.getClassLoader())!!)
            10 -> {
                parcel.readInt()
                WalletTransactionDetailsOutput.CloseClicked
            }
            11 -> {
                parcel.readInt()
                WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet
            }
            12 -> WalletTransactionDetailsOutput.NavigateToDispute(parcel.readParcelable<DisputeInfo>(WalletTransactionDetailsOutput.NavigateToDispute::class.java.getClassLoader())!!)
            13 -> {
                parcel.readInt()
                WalletTransactionDetailsOutput.NavigateToEarnedRewards
            }
            // The order is three non-null strings, then a Transaction, then one int flag.
            14 -> WalletTransactionDetailsStateHolder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Transaction>(WalletTransactionDetailsStateHolder::class.java.getClassLoader())!!,
                parcel.readInt() != 0
            )
            15 -> UpcLandingInput(parcel.readInt() != 0)
            16 -> {
                parcel.readInt()
                UpcLandingOutput.LogInClicked
            }
            17 -> {
                parcel.readInt()
                UpcLandingOutput.SignUpClicked
            }
            // The second value is the only string here read without `!!`, so it may come back
            // null. The theme is stored as an enum constant name, and valueOf throws
            // IllegalArgumentException for a name that matches no constant. Four int flags follow.
            18 -> CardControlsStateHolder(
                parcel.readParcelable<CardAccount>(CardControlsStateHolder::class.java.getClassLoader())!!,
                parcel.readString(),
                parcel.readParcelable<AppInfo>(CardControlsStateHolder::class.java.getClassLoader())!!,
                MarqetaComponentTheme.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            19 -> AccountClosedInput(parcel.readString()!!)
            20 -> AccountClosedOutput.ButtonClicked(parcel.readInt() != 0)
            21 -> {
                // The account comes first, then an int count, then exactly that many cards.
                val account = parcel.readParcelable<CardAccount>(WalletMainInput::class.java.getClassLoader())!!
                val count = parcel.readInt()
                // The count is also used as the initial capacity, so a negative count makes
                // ArrayList throw IllegalArgumentException before any card is read.
                val cards = ArrayList<ActivityCard>(count)
                // With a count of 0 the loop never runs and WalletMainInput gets an empty list.
                // The loop only stops when the returned index equals count exactly.
                var i = 0
                // Each step reads one card into the list and returns the next index
                while (i != count) {
                    i = L0_2.f(WalletMainInput::class.java, parcel, cards, i, 1)
                }
                // The account and the filled card list are passed in the order they were read.
                WalletMainInput(account, cards)
            }
            22 -> WalletMainOutput.ActivityCardClicked(parcel.readParcelable<ActivityCard>(WalletMainOutput.ActivityCardClicked::class.java.getClassLoader())!!)
            23 -> WalletMainOutput.NavigateToAccountClosed(parcel.readString()!!)
            24 -> WalletMainOutput.NavigateToAccountLocked(parcel.readParcelable<StatusMessage>(WalletMainOutput.NavigateToAccountLocked::class.java.getClassLoader())!!)
            // Ach is read first and BankPartner second, both through the same class loader.
            25 -> WalletMainOutput.NavigateToAccountNumbers(
                parcel.readParcelable<Ach>(WalletMainOutput.NavigateToAccountNumbers::class.java.getClassLoader())!!,
                parcel.readParcelable<BankPartner>(WalletMainOutput.NavigateToAccountNumbers::class.java.getClassLoader())!!
            )
            26 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToAddFundsSheet
            }
            27 -> WalletMainOutput.NavigateToCardActivation(parcel.readParcelable<CardActivationInfo>(WalletMainOutput.NavigateToCardActivation::class.java.getClassLoader())!!)
            28 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToCardControlsSheet
            }
            else -> WalletMainOutput.NavigateToTorteZo(
                parcel.readParcelable<TorteZoCoordinatorInput>(WalletMainOutput.NavigateToTorteZo::class.java.getClassLoader())!!
            )
        }
    }

    /**
     * Returns a typed array of size nulls for the type chosen by index, with the same fall-through
     * to NavigateToTorteZo as createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?>? {
        // Size is not checked here, so a negative size makes arrayOfNulls throw
        // NegativeArraySizeException. A size of 0 gives an empty typed array.
        return when (index) {
            0 -> arrayOfNulls<SsnEntryOutput.Continue?>(size)
            1 -> arrayOfNulls<SsnEntryOutput.NavigateToAccountAlreadyActive?>(size)
            2 -> arrayOfNulls<WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput.CloseClicked?>(size)
            3 -> arrayOfNulls<WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput.ContinueClicked?>(size)
            4 -> arrayOfNulls<WhiteLabelLandingInput?>(size)
            5 -> arrayOfNulls<WhiteLabelLandingOutput.LogInClicked?>(size)
            6 -> arrayOfNulls<WhiteLabelLandingOutput.SignUpClicked?>(size)
            7 -> arrayOfNulls<BarcodeScannerStateHolder?>(size)
            8 -> arrayOfNulls<SignatureStateHolder?>(size)
            9 -> arrayOfNulls<WalletTransactionDetailsInput?>(size)
            10 -> arrayOfNulls<WalletTransactionDetailsOutput.CloseClicked?>(size)
            11 -> arrayOfNulls<WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet?>(size)
            12 -> arrayOfNulls<WalletTransactionDetailsOutput.NavigateToDispute?>(size)
            13 -> arrayOfNulls<WalletTransactionDetailsOutput.NavigateToEarnedRewards?>(size)
            14 -> arrayOfNulls<WalletTransactionDetailsStateHolder?>(size)
            15 -> arrayOfNulls<UpcLandingInput?>(size)
            16 -> arrayOfNulls<UpcLandingOutput.LogInClicked?>(size)
            17 -> arrayOfNulls<UpcLandingOutput.SignUpClicked?>(size)
            18 -> arrayOfNulls<CardControlsStateHolder?>(size)
            19 -> arrayOfNulls<AccountClosedInput?>(size)
            20 -> arrayOfNulls<AccountClosedOutput.ButtonClicked?>(size)
            21 -> arrayOfNulls<WalletMainInput?>(size)
            22 -> arrayOfNulls<WalletMainOutput.ActivityCardClicked?>(size)
            23 -> arrayOfNulls<WalletMainOutput.NavigateToAccountClosed?>(size)
            24 -> arrayOfNulls<WalletMainOutput.NavigateToAccountLocked?>(size)
            25 -> arrayOfNulls<WalletMainOutput.NavigateToAccountNumbers?>(size)
            26 -> arrayOfNulls<WalletMainOutput.NavigateToAddFundsSheet?>(size)
            27 -> arrayOfNulls<WalletMainOutput.NavigateToCardActivation?>(size)
            28 -> arrayOfNulls<WalletMainOutput.NavigateToCardControlsSheet?>(size)
            else -> arrayOfNulls<WalletMainOutput.NavigateToTorteZo?>(size)
        }
    }
}
