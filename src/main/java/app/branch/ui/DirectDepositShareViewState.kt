/*
 * Immutable state for the direct deposit share screen: header and button text as string resource
 * ids, two loading flags, an optional PDF file and two visibility flags. toString prints every
 * property as name=value in declaration order.
 */
package app.branch.ui

import androidx.annotation.StringRes
import app.coordinator.ViewState
import java.io.File

internal data class DirectDepositShareViewState(
    @StringRes val viewHeaderResId: Int,
    @StringRes val buttonResId: Int,
    val isLoading: Boolean,
    val isFormLoading: Boolean,
    val pdfFile: File?,
    val showEditButton: Boolean,
    val showBottomSheet: Boolean,
) : ViewState {

    override fun toString(): String {
        return "DirectDepositShareViewState(" +
            "viewHeaderResId=$viewHeaderResId, " +
            "buttonResId=$buttonResId, " +
            "isLoading=$isLoading, " +
            "isFormLoading=$isFormLoading, " +
            "pdfFile=$pdfFile, " +
            "showEditButton=$showEditButton, " +
            "showBottomSheet=$showBottomSheet" +
            ")"
    }
}
