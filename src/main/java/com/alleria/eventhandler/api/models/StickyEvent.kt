/*
 * Defines two sticky events that can be parcelled: ChangeTab names a bottom navigation tab and an
 * optional sub action inside it, and ChangeLocation names a location by id. ChangeTab's Uri
 * constructor turns a deep link's path into a SubAction. The path is lowercased with Locale.ROOT
 * and matched exactly against a fixed table, and a few entries also read one query parameter into
 * the sub action. Every SubAction is itself Parcelable, so ChangeTab can carry whichever one is
 * chosen.
 */
package com.alleria.eventhandler.api.models

import android.net.Uri
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

sealed interface StickyEvent {
    @Parcelize
    data class ChangeTab(
        val tab: BottomNavigationTab,
        val subAction: SubAction?,
    ) : StickyEvent, Parcelable {
        // Maps the deep link path to a sub action; no path means no sub action.
        constructor(tab: BottomNavigationTab, uri: Uri) : this(
            tab = tab,
            subAction = uri.path?.lowercase(Locale.ROOT)?.let {
                // Matching is on the whole lowercased path, so case does not matter but slashes
                // do. "Screens/Support" gives Support, while "/screens/support" or
                // "screens/support/" gives Unknown. A longer path is its own entry, so
                // "screens/wallet/move-funds/bank/add" gives MoveFundsAddBank, not MoveFundsBank.
                // A present but unmatched path yields Unknown, unlike a missing path, which yields
                // null.
                when (it) {
                    "screens/edit-profile" -> SubAction.EditProfile
                    "screens/wallet/add-funds" -> SubAction.AddFunds
                    "screens/wallet/add-funds/ebt-cash-card" -> SubAction.ValsaVex
                    "screens/wallet/move-funds" -> SubAction.MoveFunds
                    "screens/wallet/move-funds/otc-withdrawal" -> SubAction.OtcWithdrawal
                    "screens/wallet/move-funds/bank" -> SubAction.MoveFundsBank
                    "screens/wallet/move-funds/bill-pay" -> SubAction.BillPay
                    "screens/wallet/move-funds/atm" -> SubAction.MoveFundsAtm
                    "screens/wallet/move-funds/bank/add" -> SubAction.MoveFundsAddBank
                    "screens/wallet/activate-card" -> SubAction.ActivateCard(
                        barcode = uri.getQueryParameter("barcode"),
                    )

                    "screens/wallet/direct-deposit" -> SubAction.DirectDeposit
                    "screens/rewards/view-online-offers" -> SubAction.RewardsOnlineOffer(
                        merchantId = uri.getQueryParameter("merchant_id"),
                    )

                    "screens/wallet/card-controls" -> SubAction.CardControls
                    "screens/wallet/card-controls/atm-limits" -> SubAction.AtmLimits
                    "screens/wallet/card-tokenization" -> SubAction.CardTokenization
                    "screens/wallet/replace-card" -> SubAction.ReplaceCard(
                        reason = uri.getQueryParameter("reason"),
                    )

                    "screens/wallet/savings" -> SubAction.Savings
                    "screens/wallet/savings/edit/auto-contributions" -> SubAction.AutoContributions
                    "screens/wallet/statement" -> SubAction.Statements(
                        date = uri.getQueryParameter("date"),
                    )

                    "screens/account/statements" -> SubAction.Statements(
                        date = uri.getQueryParameter("date"),
                    )

                    "screens/account/statements/create" -> SubAction.StatementsCreate
                    "screens/support" -> SubAction.Support
                    "screens/support/chat" -> SubAction.SupportChat
                    "screens/account/workplaces/add" -> SubAction.WorkplacesAdd
                    "screens/account/notification-settings" -> SubAction.VelviNex
                    "screens/account/disputes/view" -> SubAction.DisputesView
                    else -> SubAction.Unknown
                }
            }
        )

        /**
         * Every case parcels itself, and the cases with a field keep a value taken from a query
         * parameter. AccountUpgrade has no entry in the path table above, so the Uri constructor
         * never produces it.
         */
        sealed class SubAction : Parcelable {
            @Parcelize
            data object AccountUpgrade : SubAction()

            // Chosen for any non-null path that matches no entry in the table.
            @Parcelize
            data object Unknown : SubAction()

            @Parcelize
            data object EditProfile : SubAction()

            @Parcelize
            data object AddFunds : SubAction()

            // Reached from the path screens/wallet/add-funds/ebt-cash-card.
            @Parcelize
            data object ValsaVex : SubAction()

            // Two paths lead here, screens/wallet/statement and screens/account/statements. The
            // date is the date query parameter, or null when the link has none.
            @Parcelize
            data class Statements(
                val date: String?,
            ) : SubAction()

            @Parcelize
            data object StatementsCreate : SubAction()

            // The reason is the reason query parameter of screens/wallet/replace-card, or null
            // when it is absent.
            @Parcelize
            data class ReplaceCard(
                val reason: String?,
            ) : SubAction()

            // Reached from the path screens/account/notification-settings.
            @Parcelize
            data object VelviNex : SubAction()

            @Parcelize
            data object CardTokenization : SubAction()

            @Parcelize
            data object AtmLimits : SubAction()

            @Parcelize
            data object CardControls : SubAction()

            @Parcelize
            data object MoveFunds : SubAction()

            @Parcelize
            data object MoveFundsBank : SubAction()

            @Parcelize
            data object MoveFundsAtm : SubAction()

            @Parcelize
            data object BillPay : SubAction()

            @Parcelize
            data object DirectDeposit : SubAction()

            @Parcelize
            data object OtcWithdrawal : SubAction()

            @Parcelize
            data object DisputesView : SubAction()

            // The barcode is the barcode query parameter of screens/wallet/activate-card, or null
            // when it is absent.
            @Parcelize
            data class ActivateCard(
                val barcode: String?,
            ) : SubAction()

            @Parcelize
            data object MoveFundsAddBank : SubAction()

            @Parcelize
            data object Savings : SubAction()

            @Parcelize
            data object AutoContributions : SubAction()

            // The merchantId comes from the merchant_id query parameter, and its null default lets
            // direct callers omit it.
            @Parcelize
            data class RewardsOnlineOffer(
                val merchantId: String? = null,
            ) : SubAction()

            @Parcelize
            data object Support : SubAction()

            @Parcelize
            data object SupportChat : SubAction()

            @Parcelize
            data object WorkplacesAdd : SubAction()
        }
    }

    /**
     * Unlike ChangeTab, it has no Uri constructor, and locId is required and non-null.
     */
    @Parcelize
    data class ChangeLocation(
        val locId: String,
    ) : StickyEvent, Parcelable
}
