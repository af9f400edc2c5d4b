package com.alleria.rewards.impl.blocker

import android.os.Parcelable
import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.parcelize.Parcelize

/** Why the rewards tab can't show its offers yet. */
sealed interface RewardsBlocker : Parcelable {
    /** The wallet account must be set up first. */
    @Parcelize
    data object AccountSetup : RewardsBlocker

    /** Location access is needed for nearby offers. */
    @Parcelize
    data object LocationAccess : RewardsBlocker

    /** Loading the rewards failed; [dialogContent] says why. */
    @Parcelize
    data class Error(val dialogContent: DialogContent) : RewardsBlocker
}
