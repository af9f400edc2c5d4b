package com.alleria.wallet.withdraw.impl.instanttransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The coordinator receives one of these three results; Cancel is also sent on system back.
 */
sealed interface InstantTransferUpsellOutput : Parcelable {
    @Parcelize
    data object UseInstant : InstantTransferUpsellOutput

    @Parcelize
    data object Wait : InstantTransferUpsellOutput

    @Parcelize
    data object Cancel : InstantTransferUpsellOutput
}
