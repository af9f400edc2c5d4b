/*
 * Wraps a possibly null main-screen output for sendInput.
 */
package app.account.main

import com.alleria.account.core.impl.main.AccountMainOutput

internal data class HandleAccountMainOutput(
    val output: AccountMainOutput?
) : ErrorAction
