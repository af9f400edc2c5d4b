package app.tabapay

import app.model.ApiError
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest
import javax.inject.Inject

/** [TabaPayApiFacade] over [TabaPayApi]. */
class TabaPayApiFacadeImpl @Inject constructor(
    private val tabaPayApi: TabaPayApi,
) : TabaPayApiFacade {

    /** The stored card as its network and last four digits (the screens show "network • last four"). */
    override suspend fun getCardInfo(): Either<TabaPayCardInfo, ApiError> =
        tabaPayApi.getAccount().map { TabaPayCardInfo.CardExist(cardNetwork = it.card.network, cardMask = it.card.last4) }

    override suspend fun getTabaPayRsaKey(): Either<TabaPayRsaKey?, ApiError> =
        tabaPayApi.getRsaKey().map { TabaPayRsaKey(it.rsaKey.key, it.rsaKey.keyID) }

    /**
     * The query request carries the encrypted card and its owner; [lastFourDigits] has no field in it.
     * The card can be used when TabaPay can push funds to it.
     */
    override suspend fun queryCard(
        firstName: String,
        lastName: String,
        addressLine: String,
        city: String,
        state: String,
        zipcode: String,
        encryptedCardData: String,
        rsaKeyId: String,
        lastFourDigits: String,
    ): Either<Boolean, ApiError> =
        tabaPayApi.queryCard(
            TabaPayQueryCardRequest(
                card = TabaPayQueryCardRequest.Card(data = encryptedCardData, keyID = rsaKeyId),
                owner = TabaPayQueryCardRequest.Owner(
                    address = TabaPayQueryCardRequest.Owner.Address(
                        zipcode = zipcode,
                        addressLine = addressLine,
                        city = city,
                        state = state,
                    ),
                    name = TabaPayQueryCardRequest.Owner.Name(first = firstName, last = lastName),
                ),
            )
        ).map { it.card.push.enabled }

    override suspend fun createAccount(request: TabaPayCreateAccountRequest): Either<Unit, ApiError> =
        tabaPayApi.createAccount(request)

    override suspend fun disconnectDebitCard(): Either<Unit, ApiError> = tabaPayApi.deleteAccount()
}
