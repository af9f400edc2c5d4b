package com.alleria.generic.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each output carries the input key, so receivers know which screen emitted it.
 */
sealed class GenericSimpleOutput : Parcelable {
    @Parcelize
    data class BackButtonClicked(val key: String) : GenericSimpleOutput()
    @Parcelize
    data class PrimaryButtonClicked(val key: String) : GenericSimpleOutput()
    @Parcelize
    data class CloseButtonClicked(val key: String) : GenericSimpleOutput()
}
