package com.alleria.wallet.savings.impl.intro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents all the available outputs of the savings intro screen
 */
sealed interface SavingsIntroOutput :
    SavingsIntroComponentBase,
    Parcelable {

    /**
     * Parcelable so outputs can be written into a Bundle or Parcel.
     */
    @Parcelize
    data object GetStartedClicked : SavingsIntroOutput

    @Parcelize
    data object CloseClicked : SavingsIntroOutput
}
