/*
 * Rebuilds several parcelable models from an Android Parcel through a single Parcelable.Creator
 * whose integer type picks the model. Both methods use the same table: 0 is ChangeTab, 1 to 27 are
 * SubAction variants, 28 is BackClicked, and every other value is ContinueClicked. Object variants
 * consume one placeholder int. A few variants read one string, type 0 reads two nested
 * parcelables, and the fallback reads two strings. Parcel reads are positional, so each branch
 * must consume exactly the values, in the same order and of the same kinds, that were written for
 * that model.
 */
package app.creators

import android.os.Parcel
import android.os.Parcelable
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab as ParcelableItem
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction as AgreementCompanion
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput

/**
 * Creator shared by several parcelable models; [type] selects which model is read or allocated.
 */
class ModelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Allocates a null-filled array typed to the model selected by type, using the same mapping as
     * createFromParcel so that both methods stay aligned. For example, type 5 with size 3 gives
     * three nulls typed AutoContributions. Any type outside 0..28, such as -1 or 29, falls to the
     * ContinueClicked array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when(type) {
            1 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.AccountUpgrade>(size)
            2 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.ActivateCard>(size)
            3 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.AddFunds>(size)
            4 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.AtmLimits>(size)
            5 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.AutoContributions>(size)
            6 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.BillPay>(size)
            7 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.CardControls>(size)
            8 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.CardTokenization>(size)
            9 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.DirectDeposit>(size)
            10 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.DisputesView>(size)
            11 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.ValsaVex>(size)
            12 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.EditProfile>(size)
            13 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFunds>(size)
            14 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFundsAddBank>(size)
            15 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFundsAtm>(size)
            16 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFundsBank>(size)
            17 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.VelviNex>(size)
            18 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.OtcWithdrawal>(size)
            19 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.ReplaceCard>(size)
            20 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer>(size)
            21 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Savings>(size)
            22 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Statements>(size)
            23 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.StatementsCreate>(size)
            24 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Support>(size)
            25 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.SupportChat>(size)
            26 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Unknown>(size)
            27 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.WorkplacesAdd>(size)
            28 -> arrayOfNulls<NameEntryOutput.BackClicked>(size)
            // The when matches exact values, so placing 0 after 28 does not change which branch is
            // chosen.
            0 -> arrayOfNulls<StickyEvent.ChangeTab>(size)
            else -> arrayOfNulls<NameEntryOutput.ContinueClicked>(size)
        }
    }

    /**
     * Each branch reads only the fields its model needs and returns the model directly. There is
     * no type tag in the parcel, so a creator built with the wrong type misreads the data instead
     * of failing cleanly.
     */
    override fun createFromParcel(source: Parcel): Any {
        return when(type) {
            1 -> {
                // The int is read and dropped only to move the parcel position past the value
                // written for this object. The shared object instance is then returned, so no new
                // instance is allocated.
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.AccountUpgrade
            }
            2 -> {
                // readString returns a nullable String, so a null written here comes back as null
                // and is passed on as barcode.
                val cardId = source.readString()
                StickyEvent.ChangeTab.SubAction.ActivateCard(barcode = cardId)
            }
            3 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.AddFunds
            }
            4 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.AtmLimits
            }
            5 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.AutoContributions
            }
            6 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.BillPay
            }
            7 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.CardControls
            }
            8 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.CardTokenization
            }
            9 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.DirectDeposit
            }
            10 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.DisputesView
            }
            11 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.ValsaVex
            }
            12 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.EditProfile
            }
            13 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.MoveFunds
            }
            14 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.MoveFundsAddBank
            }
            15 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.MoveFundsAtm
            }
            16 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.MoveFundsBank
            }
            17 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.VelviNex
            }
            18 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.OtcWithdrawal
            }
            19 -> {
                // A single string is read and passed as reason. It stays null if null was written.
                val cardId = source.readString()
                StickyEvent.ChangeTab.SubAction.ReplaceCard(reason = cardId)
            }
            20 -> {
                // The one string read here becomes merchantId, with a null left as null.
                val offerId = source.readString()
                StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer(merchantId = offerId)
            }
            21 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.Savings
            }
            22 -> {
                // The string is passed unparsed as date. No JSON handling happens here.
                val jsonData = source.readString()
                StickyEvent.ChangeTab.SubAction.Statements(date = jsonData)
            }
            23 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.StatementsCreate
            }
            24 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.Support
            }
            25 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.SupportChat
            }
            26 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.Unknown
            }
            27 -> {
                source.readInt() //discard, just get object
                StickyEvent.ChangeTab.SubAction.WorkplacesAdd
            }
            28 -> {
                source.readInt() //discard, just get object
                NameEntryOutput.BackClicked
            }
            0 -> {
                // The tab and then the sub-action are read in that order, with ChangeTab's class
                // loader used to resolve their concrete classes. The tab is forced with !!, so a
                // null tab throws NullPointerException, while a null sub-action is kept as null.
                val addendum = source.readParcelable<ParcelableItem>(StickyEvent.ChangeTab::class.java.classLoader)
                val agreementCompanion = source.readParcelable<AgreementCompanion>(StickyEvent.ChangeTab::class.java.classLoader)
                StickyEvent.ChangeTab(tab = addendum!!, subAction = agreementCompanion)
            }
            else -> {
                // The first name is read and then the last name. Either one being null throws
                // NullPointerException through the !! below.
                val firstName = source.readString()
                val lastName = source.readString()
                NameEntryOutput.ContinueClicked(firstName!!, lastName!!)
            }
        }
    }
}
