/*
 * Holds the display state of one informational sheet item, with an optional listener for its
 * output.
 */
package app.wallet.addfunds

import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue

internal data class InfoSection(
    val isEnabled: Boolean,
    val showDisclaimer: Boolean,
    @DrawableRes val iconRes: Int,
    val titleText: StringOrResValue.ResValue,
    val bodyText: StringOrResValue.ResValue,
    val output: AddFundsListener?,
) : SheetItem
