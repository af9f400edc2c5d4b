package app.wallet.addfunds

import com.alleria.androidextensions.api.util.StringOrResValue

/**
 * One add-funds option of the sheet: the output its tap sends ([category]), its icon ([titleRes]),
 * the analytics event its tap tracks ([deeplink]) and its two text blocks. Kotlin options name the
 * arguments and take the defaults; the int constructor lets callers take defaults by setting mask
 * bits.
 */
abstract class AddFundsOption(
    @JvmField val category: AddFundsListener,
    @JvmField val titleRes: Int,
    analyticsStreamViewKey: String? = DEFAULT_ANALYTICS_KEY,
    @JvmField val primaryButton: SheetBlock,
    @JvmField val secondaryButton: SheetBlock? = defaultSecondaryButton(),
) : SheetItem {

    @JvmField
    val deeplink: String? = analyticsStreamViewKey

    // Bit 4 drops the deeplink to null, otherwise a fixed tracking string is used; bit 16
    // ignores secondaryButton and substitutes a default block. Mask 0 keeps both arguments.
    constructor(
        category: AddFundsListener,
        titleRes: Int,
        primaryButton: SheetBlock,
        secondaryButton: SheetBlock?,
        bitmap: Int,
    ) : this(
        category,
        titleRes,
        if (bitmap and 4 != 0) null else DEFAULT_ANALYTICS_KEY,
        primaryButton,
        if (bitmap and 16 != 0) defaultSecondaryButton() else secondaryButton,
    )

    companion object {
        const val DEFAULT_ANALYTICS_KEY = "wallet:walletHome|addFunds:bank.tap"

        /** The block shown under an option that names no secondary block of its own. */
        @JvmStatic
        fun defaultSecondaryButton(): SheetBlock = SheetBlock(
            StringOrResValue.ResValue(2131887982),
            StringOrResValue.ResValue(2131886962),
        )
    }
}
