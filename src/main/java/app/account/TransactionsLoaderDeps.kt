/*
 * Bundles the Android context, repositories, user-id holder, app configuration and coroutine
 * dispatcher that TransactionsLoader reads through its deps property.
 */
package app.account

import android.content.Context
import app.signup.send.SendCodeDefaults
import app.config.AppConfiguration
import app.preauth.RewardsRepository
import app.suspend.WalletAccountRepository
import kotlinx.coroutines.CoroutineDispatcher

class TransactionsLoaderDeps(
    val context: Context,
    val walletAccountRepository: WalletAccountRepository,
    val rewardsRepository: RewardsRepository,
    val authHandler: SendCodeDefaults,
    val appConfiguration: AppConfiguration,
    val dispatcher: CoroutineDispatcher
)
