package app.preauth

import app.continuation3.SuspendWorker
import app.model.Failure
import app.model.Success

class PreAuthWalletHandler(
    private val unauthenticatedWalletManager: SuspendWorker
) {


    /**
     * Each argument defaults to null, so callers may omit any of them.
     */
    suspend fun fetchWallet(
        walletChallenge: String? = null,
        cluid: String? = null,
        pinToken: String? = null,
    ) = unauthenticatedWalletManager.fetchWallet(walletChallenge, cluid, pinToken)

    suspend fun fetchAccountReservation(
        organizationId: String,
        cluid: String
    ) =
        when (
            val reservation = unauthenticatedWalletManager.getAccountReservation(organizationId, cluid)
        ) {
            is Success -> {
                // Example: "+15551234567" becomes "5551234567"; a null phone stays null.
                reservation.value.run {
                    Success(
                        // strip the "+1" country code from the phone number
                        copy(phone = phone?.replace("+1", ""))
                    )
                }
            }
            is Failure -> reservation
        }

    /** The unclaimed (instant card) user of a scanned card barcode. */
    suspend fun fetchAccountReservation(barcode: String) =
        unauthenticatedWalletManager.getUnclaimedUser(barcode)

    /** The unclaimed (instant card) user found by the name on the card and its last four digits. */
    suspend fun findUnclaimedUser(nameOnCard: String, cardLastFour: String) =
        unauthenticatedWalletManager.findUnclaimedUser(nameOnCard, cardLastFour)


}
