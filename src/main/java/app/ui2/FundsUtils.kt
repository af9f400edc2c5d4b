/*
 * Supplies money-movement helpers: the bottom sheet configuration for an error or for one of three
 * sheet types, the mapping from an environment string to AppEnvironment, and the two cent digits
 * of a balance. hasNonZeroCents builds on formatCents, so it shares that function's rounding and
 * its empty result for balances under one cent. The functions are pure, and the only shared value
 * is the constant cents multiplier.
 */
package app.ui2

import app.environment.AppEnvironment
import app.parcel4.SheetConfig
import app.parcel4.SheetType
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

object FundsUtils {
    /** 100 cents to the dollar. */
    private val CENTS_PER_DOLLAR: BigDecimal = BigDecimal(100)

    fun createSheetState(
        isError: Boolean,
        sheetType: SheetType,
        formattedDollars: String? = null,
        hideClose: Boolean = false
    ): SheetConfig {
        // An error overrides sheetType entirely: the same error sheet comes back whatever the
        // type, and formattedDollars is ignored.
        if (isError) {
            return SheetConfig(
                showBackButton = false,
                hideClose = hideClose,
                imageRes = 2131231133,
                title = StringOrResValue.ResValue(2131886143),
                subtitle = StringOrResValue.ResValue(2131886142),
                primaryAction = null
            )
        } else {
            // Chooses by enum position, so reordering the SheetType constants changes which sheet
            // appears; an ordinal above 2 throws NoWhenBranchMatchedException.
            return when (sheetType.ordinal) {
                0 -> {
                    // Only this sheet formats an argument into its title; a null formattedDollars
                    // is passed as an empty string.
                    SheetConfig(
                        showBackButton = false,
                        hideClose = hideClose,
                        imageRes = 2131231109,
                        title = StringOrResValue.ResValue(arrayOf(formattedDollars ?: ""), 2131887606),
                        subtitle = StringOrResValue.ResValue(2131887604),
                        primaryAction = null
                    )
                }

                1 -> {
                    // The only sheet with a back button and a primary action, and that action is
                    // AccountUpgradeClicked.
                    SheetConfig(
                        showBackButton = true,
                        hideClose = hideClose,
                        imageRes = 2131231024,
                        title = StringOrResValue.ResValue(2131886864),
                        subtitle = StringOrResValue.ResValue(2131886863),
                        primaryAction = MoveFundsBottomSheetOutput.AccountUpgradeClicked
                    )
                }

                2 -> {
                    SheetConfig(
                        showBackButton = false,
                        hideClose = hideClose,
                        imageRes = 2131231109,
                        title = StringOrResValue.ResValue(2131887255),
                        subtitle = StringOrResValue.ResValue(2131887254),
                        primaryAction = null
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Null, empty or unrecognised input all fall back to SANDBOX.
     */
    fun parseEnvironment(environmentString: String?): AppEnvironment {
        if (environmentString != null) {
            val str =
                if (environmentString.length > 0) environmentString else null
            if (str != null) {
                // Only the text before the first underscore counts: "Staging_eu" gives "Staging",
                // which lowercases to "staging" and so returns STAGING.
                val parts = str.split("_")
                if (!parts.isEmpty()) {
                    var trimmed = parts.get(0)
                    val lowercase = trimmed.lowercase(Locale.ROOT)

                    // Switches on the string's hash and then checks equality in each branch, so a
                    // different word with a colliding hash falls through to SANDBOX.
                    when (lowercase.hashCode()) {
                        1865400007 -> {
                            if (lowercase == "sandbox") {
                                return AppEnvironment.SANDBOX
                            }
                        }

                        -1897523141 -> {
                            if (lowercase == "staging") {
                                return AppEnvironment.STAGING
                            }
                        }

                        103145323 -> {
                            if (lowercase == "local") {
                                return AppEnvironment.LOCAL
                            }
                        }

                        99349 -> {
                            if (lowercase == "dev") {
                                return AppEnvironment.DEV
                            }
                        }

                        3050020 -> {
                            if (lowercase == "cert") {
                                return AppEnvironment.CERT
                            }
                        }

                        3449687 -> {
                            if (lowercase == "prod") {
                                return AppEnvironment.PROD
                            }
                        }
                    }
                }
            }
        }
        return AppEnvironment.SANDBOX
    }

    /**
     * Returns the two cent digits of the balance after rounding half-up to two places, or an empty
     * string below 0.01. For example, 12.345 rounds to 12.35, times 100 is 1235, and the last two
     * characters give "35"; 0.05 gives 5, padded to "05"; 1.00 gives 100 and so "00".
     */
    fun formatCents(balance: BigDecimal): String {
        // Built from the string "0.01" so the threshold is exact, unlike BigDecimal(0.01) built
        // from a double.
        val minimum: BigDecimal = BigDecimal(0.01.toString())
        if (balance.compareTo(minimum) >= 0) {
            val roundedBalance: BigDecimal = balance.setScale(2, RoundingMode.HALF_UP)
            val cents: BigDecimal = roundedBalance.multiply(CENTS_PER_DOLLAR)
            val centsInt: Int = cents.toInt()
            val centsString: String = centsInt.toString()
            if (centsString != "0") {
                if (centsString.length != 0) {
                    if (centsString.length == 1) {
                        return "0" + centsString
                    }

                    return centsString.substring(centsString.length - 2)
                }
            }
        }

        return ""
    }

    @JvmStatic
    fun hasNonZeroCents(balance: BigDecimal): Boolean {
        // False for an empty result (under 0.01) and for "00" (whole amounts such as 3.00); 3.07
        // gives "07" and so true.
        val centsString: String = formatCents(balance)
        return centsString.length > 0 && centsString != "00"
    }
}
