/*
 * Wraps the nullable account status output as a LoginPhoneAction, compared by value.
 */
package app.onboarding.navigation

import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput

data class HandleAccountStatusOutput(val output: AccountStatusOutput?) : LoginPhoneAction
