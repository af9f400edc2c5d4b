/*
 * Defines the fixed set of notification toggles. Each one is a parcelable data class that sets its
 * own title and description string resources and key string, and only the enabled flag can vary.
 * Because every subclass overrides enabled as a var, a setting can be flipped in place. Data class
 * equality and parcelling cover only that flag.
 */
package com.alleria.account.velvinex.impl

import com.alleria.account.velvinex.impl.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationSetting(
    open val titleResId: Int,
    open val descriptionResId: Int,
    open val key: String,
    open var enabled: Boolean
) : Parcelable {
    @Parcelize
    data class Deposits(
        override var enabled: Boolean
    ) : NotificationSetting(
        titleResId = R.string.notification_control_deposits_title,
        descriptionResId = R.string.notification_control_deposits_description,
        key = "payout",
        enabled = enabled
    )

    @Parcelize
    data class Purchases(
        override var enabled: Boolean
    ) : NotificationSetting(
        titleResId = R.string.notification_control_purchases_title,
        descriptionResId = R.string.notification_control_purchases_description,
        key = "purchase",
        enabled = enabled
    )


    @Parcelize
    data class Declines(
        override var enabled: Boolean
    ) : NotificationSetting(
        titleResId = R.string.notification_control_declines_title,
        descriptionResId = R.string.notification_control_declines_description,
        key = "declined",
        enabled = enabled
    )
}
