package app.wallet.atmlimits

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit

/**
 * The ATM limits screen as AtmLimitsViewModel builds it: the daily and monthly limits, the
 * in-network fee usage, the countdown until the limit resets or an increase ends, and the sheet
 * that is open (none, the amount entry or the list of limit options).
 */
data class AtmLimitsState(
    val limitSheetState: AtmLimitSheetState?,
    val isCalculatingLimit: Boolean,
    val isLoading: Boolean,
    val allowWithdrawal: Boolean,
    val dailyLimit: AtmLimit,
    val monthlyLimit: AtmLimit,
    val inNetworkGaldaVoInfo: InNetworkGaldaVoInfo?,
    val isIncreaseActive: Boolean,
    val maxLimitUsed: Boolean,
    val timeRemaining: String,
    val isInitialLoading: Boolean,
    val inNetworkGaldaVoUsage: Int,
    val remainingInNetworkWithdrawTransactions: String,
    val isLoadingQuickAction: Boolean,
    /** The limit picked from the list of daily limits (app.wallet.atmlimits.AtmLimitUpdateAction), and whether its sheet is open. */
    val limitSelection: AtmLimitSelection? = null,
    val isLimitSelectionVisible: Boolean = false,
) : ViewState {
    // The names the limits screens (app.ui3.GaldaVoScreens) read the same values by.

    /** The daily limit, shown first. */
    val currentLimit: AtmLimit get() = dailyLimit

    /** The monthly limit, shown second. */
    val increasedLimit: AtmLimit get() = monthlyLimit

    val inNetworkInfo: InNetworkGaldaVoInfo? get() = inNetworkGaldaVoInfo

    /** The free in-network uses left, as text. */
    val inNetworkValue: String get() = remainingInNetworkWithdrawTransactions

    /** The share of free in-network uses used, in percent (0 to 100). */
    val inNetworkFraction: Int get() = inNetworkGaldaVoUsage

    /** Whether a limit sheet (amount entry or options) is open. */
    val showIncrease: Boolean get() = limitSheetState != null
}

/**
 * A daily limit picked from a list of limits: the options, the picked position, whether the pick
 * is being sent, the status lines shown above the list, the button text and whether it is enabled.
 */
data class AtmLimitSelection(
    val options: kotlinx.collections.immutable.ImmutableList<AtmLimit>,
    val selectedIndex: Int,
    val isSubmitting: Boolean,
    val statusMessage: StringOrResValue,
    val statusDetail: StringOrResValue,
    val buttonText: StringOrResValue,
    val isButtonEnabled: Boolean,
)

/** The sheet open over the ATM limits screen. */
sealed interface AtmLimitSheetState

/** The daily limit typed in: the text, whether it is above what can be had, and the message under it. */
data class LimitInputState(
    val inputText: String,
    val isError: Boolean,
    val message: StringOrResValue,
    val isButtonEnabled: Boolean,
) : AtmLimitSheetState

/**
 * The daily limit picked from a list: the options (in steps of 20), the current limit's position
 * in them, the header with the current limit and the line about increases.
 */
data class LimitOptionsState(
    val currentLimitValue: Int,
    val selectedItem: Int,
    val dailyLimitOptions: List<String>,
    val dailyLimitHeader: StringOrResValue,
    val dailyLimitCta: StringOrResValue,
) : AtmLimitSheetState
