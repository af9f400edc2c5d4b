/*
 * Results of the terms primer: ContinueClicked and CloseClicked come from the dialog's callbacks,
 * and a back press sends neither.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CardTermsPrimerOutput : app.coordinator.ViewStateParcelable {
    @Parcelize
    data object ContinueClicked : CardTermsPrimerOutput

    @Parcelize
    data object CloseClicked : CardTermsPrimerOutput
}
