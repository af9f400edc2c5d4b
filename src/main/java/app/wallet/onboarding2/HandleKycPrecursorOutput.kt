package app.wallet.onboarding2

import app.ui.option.KycPrecursorOutput

/**
 * This handles the output from the Kyc Precursor screen.
 *
 * @param output The [KycPrecursorOutput] that is passed from Kyc Precursor.
 */
internal data class HandleKycPrecursorOutput(val output: KycPrecursorOutput?) : HandledOutput
