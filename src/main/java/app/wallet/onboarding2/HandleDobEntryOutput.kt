package app.wallet.onboarding2

import contracts.Callback

/**
 * This handles the output from the DOB Entry screen.
 *
 * @param output The output that is passed from DOB Entry.
 */
internal data class HandleDobEntryOutput(val output: Callback?) : HandledOutput
