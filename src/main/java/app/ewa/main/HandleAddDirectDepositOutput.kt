/*
 * Carries an EwaAddDirectDepositOutput, which may be null, as a HandleOutput value.
 */
package app.ewa.main

import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput

internal data class HandleAddDirectDepositOutput(
    val output: EwaAddDirectDepositOutput?
) : HandleOutput
