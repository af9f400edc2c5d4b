package app.parcel4

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput

/**
 * What a move-funds sheet shows (FundsUtils.createSheetState): its image, title and subtitle,
 * whether it has a back button or hides close, and the output its primary button sends (none
 * when [primaryAction] is null).
 */
data class SheetConfig(
    val showBackButton: Boolean,
    val hideClose: Boolean,
    val imageRes: Int,
    val title: StringOrResValue,
    val subtitle: StringOrResValue,
    val primaryAction: MoveFundsBottomSheetOutput?,
)
