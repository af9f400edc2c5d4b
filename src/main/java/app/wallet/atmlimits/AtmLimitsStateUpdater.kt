/*
 * Holds function objects that turn freshly loaded ATM limit data into a new screen state. Each one
 * is built with the loaded values and then applied to the current holder or state. This lets it be
 * passed wherever a state-to-state function is expected.
 */
package app.wallet.atmlimits

import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.wallet.atm.impl.limits.AtmLimitsStateHolder

/**
 * The incoming holder is ignored, so nothing from the previous holder survives. The result comes
 * only from the constructor values. Note that isActive is the first holder argument even though
 * dailyLimit is the first parameter here.
 */
internal class AtmLimitsStateUpdater(
    private val dailyLimit: AtmLimit,
    private val isActive: Boolean,
    private val monthlyLimit: AtmLimit,
    private val timeRemaining: String,
    private val feeInfo: InNetworkGaldaVoInfo,
    private val usageCount: Int,
    private val currency: String,
) : (AtmLimitsStateHolder) -> AtmLimitsStateHolder {
    override fun invoke(holder: AtmLimitsStateHolder): AtmLimitsStateHolder {
        return AtmLimitsStateHolder(
            isActive,
            dailyLimit,
            monthlyLimit,
            timeRemaining,
            feeInfo,
            usageCount,
            currency,
        )
    }
}

/**
 * Unlike the holder version, this keeps every state field it does not name, because it works
 * through copy. allowWithdrawal is taken from isActive.
 */
internal class AtmLimitsLoadUpdater(
    private val isActive: Boolean,
    private val dailyLimit: AtmLimit,
    private val monthlyLimit: AtmLimit,
    private val timeRemaining: String,
    private val feeInfo: InNetworkGaldaVoInfo,
    private val usageCount: Int,
    private val currency: String,
) : (AtmLimitsState) -> AtmLimitsState {
    /**
     * This clears both isLoading and isLoadingQuickAction, so a load also ends any save in progress.
     * isIncreaseActive and maxLimitUsed come from dailyLimit alone; for example, increasesLeft of 0
     * sets maxLimitUsed. usageCount is stored as inNetworkGaldaVoUsage.
     */
    override fun invoke(state: AtmLimitsState): AtmLimitsState =
        state.copy(
            isLoading = false,
            allowWithdrawal = isActive,
            dailyLimit = dailyLimit,
            monthlyLimit = monthlyLimit,
            inNetworkGaldaVoInfo = feeInfo,
            isIncreaseActive = dailyLimit.isIncreaseActive,
            maxLimitUsed = dailyLimit.increasesLeft == 0,
            timeRemaining = timeRemaining,
            inNetworkGaldaVoUsage = usageCount,
            remainingInNetworkWithdrawTransactions = currency,
            isLoadingQuickAction = false,
        )
}
