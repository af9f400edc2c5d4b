/*
 * Runs one coordinator task chosen by caseIndex and returns its result as Any?, so callers must
 * cast it. Cases 0 and 10 run the app info source on its own dispatcher, and cases 1 and 11 await
 * and trim the session token. Case 2 and any unmatched index load the theme provider. The other
 * cases fetch the wallet account, OTC withdrawal info, account state or valsaVex balance, or run
 * side effects and return Unit.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import app.model.Success
import errors.ErrorToast
import errors.NullableErrorToast
import app.config2.RemoteConfigFeatures
import kotlinx.coroutines.withContext
import repositories.AccountRepository
import session.SessionManager
import app.withdrawal.OtcWithdrawalInfo

// Each caseIndex selects one coroutine body run against the coordinator.
internal class CoordinatorSuspendLambda(
    private val caseIndex: Int,
    private val coordinator: CoordinatorDependencies
) {
    suspend fun run(): Any? = when (caseIndex) {
        0 -> {
            val resolver = coordinator.appInfoSource
            withContext(resolver.dispatcher) {
                resolver.runWithDispatcher()
            }
        }
        1 -> {
            // The cast throws ClassCastException if sessionManager is not a SessionManager, and
            // the session state must be awaited before it can be trimmed.
            val sessionManager = coordinator.sessionManager as SessionManager
            val token = sessionManager.sessionState.await()
            token.trim()
        }
        2 -> {
            val markList = coordinator.marqetaThemeProvider
            markList.load()
        }
        3 -> {
            val payStub = coordinator.payStub
            withContext(payStub.dispatcher) {
                payStub.runWithDispatcher()
            }
        }
        4 -> {
            val authenticator = coordinator.accountRepository as AccountRepository
            authenticator.walletAccountManager.fetchWalletAccount()
        }
        5 -> {
            val resendAction = coordinator.otcWithdrawals
            val result = resendAction.otcWithdrawalManager.fetchInfo()
            // A zeroed OtcWithdrawalInfo(0, 0, null) is handed to resolveOrFallback as the
            // fallback value.
            ErrorToast.resolveOrFallback(result, OtcWithdrawalInfo(0, 0, null))
        }
        6 -> {
            // The connected-accounts action runs before the refresh, and Unit is returned so this
            // branch of the when still yields a value.
            coordinator.runAccountAction(ConnectedAccountsLambda2(26))
            coordinator.refreshAccounts()
            Unit
        }
        7 -> {
            coordinator.navigate(NavigationAction)
            Unit
        }
        8 -> {
            val state = coordinator.accountStateSource
            state.getAccountState()
        }
        9 -> {
            val remoteConfig = coordinator.remoteConfig as RemoteConfigFeatures
            // When the feature is off, Success(null) is returned and the repository is never
            // called.
            if (!remoteConfig.isValsaVexAllowed()) {
                Success(null)
            } else {
                val controlsMarqeta = coordinator.valsaVexRepository
                val result = controlsMarqeta.valsaVexManager.fetchValsaVexBalance()
                NullableErrorToast.resolveOrNull(result)
            }
        }
        10 -> {
            val dataSources = coordinator.appInfoSource
            withContext(dataSources.dispatcher) {
                dataSources.runWithDispatcher()
            }
        }
        11 -> {
            val authenticator = coordinator.sessionManager as SessionManager
            val credentials = authenticator.sessionState.await()
            credentials.trim()
        }
        else -> {
            val markList = coordinator.marqetaThemeProvider
            markList.load()
        }
    }
}
