package com.alleria.navigation.api.bottomnavigation

import android.os.Parcelable
import androidx.annotation.IdRes
import com.alleria.navigation.api.R
import kotlinx.parcelize.Parcelize

/**
 * A tab of the home screen's bottom navigation: its menu item id and its deep link route.
 */
sealed class BottomNavigationTab(
    @IdRes val id: Int,
    val route: String?
) : Parcelable {

    /** The tab's name in the location's navigation settings (the same as its route). */
    val name: String?
        get() = route

    @Parcelize
    data object Ewa : BottomNavigationTab(R.id.access, "access")

    @Parcelize
    data object Wallet : BottomNavigationTab(R.id.wallet, "wallet")

    @Parcelize
    data object Account : BottomNavigationTab(R.id.account, "account") {
        /**
         * One value for the whole process because the object is a singleton; it is outside the
         * constructor, so it is not written to a parcel.
         */
        var isSelected: Boolean = false

        /** The account tab's badge (email not verified, unread chat), kept in [isSelected]. */
        var hasUpdate: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }

        /** The same badge, as the chat unread-count handler sets it. */
        var showIndicator: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }
    }

    @Parcelize
    data object GalveMex : BottomNavigationTab(R.id.benefits_marketplace, "benefits_marketplace")

    @Parcelize
    data object Rewards : BottomNavigationTab(R.id.rewards, "rewards")
}
