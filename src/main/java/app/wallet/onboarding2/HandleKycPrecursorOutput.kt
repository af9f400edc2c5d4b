package app.wallet.onboarding2

import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput

/**
 * This handles the output from the Kyc Precursor screen.
 *
 * @param output The [KycPrecursorOutput] that is passed from Kyc Precursor.
 */
internal data class HandleKycPrecursorOutput(val output: KycPrecursorOutput?) : HandledOutput
