package app.contract

import app.model.ApiError
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.networking.api.models.Either

/**
 * The wallet-account reads the screens make: the card account, its activity cards (paged by the
 * last card id seen) and the digital-wallet tokens of this device.
 */
interface WalletAccountRepositoryContract {

    suspend fun fetchActivityCards(accountId: String, lastCardId: String?): Either<List<ActivityCard>, ApiError>

    suspend fun fetchWalletAccount(): Either<CardAccount, ApiError>

    suspend fun fetchDigitalWalletTokens(accountId: String, deviceId: String): Either<List<DigitalWalletToken>, ApiError>

    /** The fee in cents of a card transfer of [amount] cents from location [locationId] (the monetary input pad). */
    suspend fun getTransferFee(amount: Int, locationId: String): Either<Int, ApiError>
}
