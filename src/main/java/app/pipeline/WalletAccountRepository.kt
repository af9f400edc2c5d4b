package app.pipeline

import account.model.BusinessStructure
import account.model.CardType
import account.model.IssuerTokenResponse
import account.model.LatestDirectDepositForm
import app.util.saveToFile
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.models.api.terms.Term
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CurrencyConversion
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.models.api.wallet.Merchant
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionType
import com.alleria.models.api.wallet.TransferTypeInfo
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateInstantCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionRequest
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormRequest
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.account.model.TransactionResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * This maps WalletAccountApi responses into app models. Every Failure is returned as received, so
 * error codes and dialog content reach callers unchanged.
 */
class WalletAccountRepository(
    private val walletAccountService: WalletAccountApi,
    private val moshi: Moshi,
) {
    suspend fun getCardByToken(cardLinkToken: String): Either<Card> =
        when (val result = walletAccountService.getCardByToken(cardLinkToken)) {
            is Either.Success -> Either.Success(result.value.toCard())
            is Either.Failure -> result
        }

    /**
     * The card number arrives already encrypted and is forwarded unchanged.
     */
    suspend fun getCardByNumber(encryptedCardNumber: String): Either<Card> =
        when (val result = walletAccountService.getCardByNumber(encryptedCardNumber)) {
            is Either.Success -> Either.Success(result.value.toCard())
            is Either.Failure -> result
        }

    /**
     * The card is fetched through activateCard, so each call to this method goes through the
     * activation endpoint.
     */
    suspend fun getCard(cardId: String): Either<Card> =
        when (val result = walletAccountService.activateCard(cardId)) {
            is Either.Success -> Either.Success(result.value.toCard())
            is Either.Failure -> result
        }

    suspend fun createCardAccount(
        address: Address,
        terms: List<Term>,
        zeroFeeTerms: Boolean,
        zeroFeeFollowup: Boolean,
        promotionCode: String?,
        cardType: CardType,
        businessStructure: BusinessStructure
    ): Either<CardAccount> {
        // A missing state or zip is sent as an empty string. Address lines and city are passed
        // through unchanged.
        val updateAddressCodeRequest =
            UpdateAddressCodeRequest(
                addressLine1 = address.addressLine1,
                addressLine2 = address.addressLine2,
                city = address.city,
                state = address.state.orEmpty(),
                zip = address.zip.orEmpty()
            )

        val request = CreateCardAccountRequest(
            address = updateAddressCodeRequest,
            zeroFeeTerms = zeroFeeTerms,
            zeroFeeFollowup = zeroFeeFollowup,
            terms = terms.map { TermRequest(it.name, it.version) },
            promotionCode = promotionCode,
            cardType = cardType,
            businessStructure = businessStructure
        )
        // Each endpoint expects its own version value in its own form ("7" here, "3" and "v3"
        // elsewhere). The values are sent as they stand and are not interchangeable.
        return when (val result = walletAccountService.createCardAccount(request = request, version = "7")) {
            is Either.Success -> Either.Success(result.value.toCardAccount())
            is Either.Failure -> result
        }
    }

    suspend fun createInstantCardAccount(
        address: Address,
        logicId: String,
        terms: List<Term>,
        instantId: String,
        cardType: CardType,
        businessStructure: BusinessStructure
    ): Either<CardAccount> {
        // This is the same address mapping as in createCardAccount, so null state or zip becomes
        // empty here too.
        val updateAddressCodeRequest =
            UpdateAddressCodeRequest(
                addressLine1 = address.addressLine1,
                addressLine2 = address.addressLine2,
                city = address.city,
                state = address.state.orEmpty(),
                zip = address.zip.orEmpty()
            )

        val request = CreateInstantCardAccountRequest(
            address = updateAddressCodeRequest,
            logicId = logicId,
            terms = terms.map { TermRequest(it.name, it.version) },
            instantId = instantId,
            cardType = cardType,
            businessStructure = businessStructure
        )
        // This uses the same version value as createCardAccount. Changing one does not change the
        // other.
        return when (val result = walletAccountService.createInstantCardAccount(request = request, version = "7")) {
            is Either.Success -> Either.Success(result.value.toCardAccount())
            is Either.Failure -> result
        }
    }

    /**
     * An account lookup that fails returns the API Failure rather than an empty CardAccount.
     */
    suspend fun getCardAccount(): Either<CardAccount> =
        when (val result = walletAccountService.getCardAccount(version = "3")) {
            is Either.Success -> Either.Success(result.value.toCardAccount())
            is Either.Failure -> result
        }

    /**
     * Exceptions thrown while parsing the tag are dropped on purpose, and the transaction falls
     * back to having no tag data.
     */
    @Suppress("SwallowedException")
    suspend fun getTransactions(
        minAmount: Int,
        limit: Int,
        filter: String
    ): Either<List<Transaction>> =
        when (val result = walletAccountService.getTransactions(minAmount, limit, filter)) {
            is Either.Success ->
                Either.Success(
                    result.value
                        .map { transaction ->
                            // Unknown transaction types are read as null instead of failing the parse
                            val tagData =
                                transaction.tag?.let { name ->
                                    try {
                                        // A fresh Moshi is built for every tagged transaction,
                                        // with TransactionType registered so that an unrecognised
                                        // enum name becomes null instead of throwing. The tag text
                                        // is uppercased with Locale.ROOT so the device locale
                                        // cannot change the letters. The lenient reader also
                                        // accepts input that is not strict JSON.
                                        moshi
                                            .newBuilder()
                                            .add(
                                                TransactionType::class.java,
                                                EnumJsonAdapter.create(TransactionType::class.java)
                                                    .withUnknownFallback(null)
                                            )
                                            .build()
                                            .adapter(TransactionResponse.TransactionTagResponse::class.java)
                                            .lenient()
                                            .fromJson(name.uppercase(Locale.ROOT))
                                    } catch (e: Exception) {
                                        // Any parse failure leaves tagData null. The transaction
                                        // is still returned, with a null type and both tag-code
                                        // checks false.
                                        null
                                    }
                                }
                            // A conversion counts as a currency change only when its rate is
                            // neither 0.0 nor 1.0. The CurrencyConversion itself is built only
                            // when currencyCode is non-empty. A missing rate or fee becomes 0, and
                            // the fee is narrowed with toInt().
                            val conversion = transaction.currencyConversion
                            // The arguments are positional, so their order must match the
                            // Transaction constructor exactly. Inserting or reordering a field
                            // shifts every value after it.
                            Transaction(
                                transaction.id,
                                transaction.description,
                                transaction.amount,
                                transaction.time,
                                transaction.date,
                                transaction.isPending,
                                transaction.status,
                                transaction.category,
                                transaction.tag,
                                transaction.balance,
                                tagData?.type,
                                transaction.merchant?.let { merchantRequest ->
                                    Merchant(
                                        addressLine1 = merchantRequest.name,
                                        addressLine2 = merchantRequest.address?.addressLine,
                                        city = merchantRequest.address?.city,
                                        state = merchantRequest.address?.state,
                                        zip = merchantRequest.address?.zip,
                                        countryCode = merchantRequest.address?.countryCode,
                                    )
                                },
                                null,
                                transaction.card,
                                tagData?.code == "DISB",
                                conversion?.let { it.rate != 0.0 && it.rate != 1.0 } ?: false,
                                tagData?.code == "ATM_FEE_INTERNATIONAL" ||
                                    transaction.fee?.type == "brch_per_trx_prct_fee_intl",
                                conversion?.let { currency ->
                                    currency.currencyCode
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.let { code ->
                                            CurrencyConversion(
                                                conversionRate = currency.rate?.toDouble() ?: 0.0,
                                                conversionFee = currency.fee?.toInt() ?: 0,
                                                baseCurrencyCodeAlpha3 = code,
                                            )
                                        }
                                }
                            )
                        }
                )
            is Either.Failure -> result
        }

    /**
     * The fee is looked up for this amount and destination, and no local calculation is done.
     */
    suspend fun getTransferFee(
        amount: Int,
        destinationAccountId: String
    ): Either<Int> =
        when (
            val result =
                walletAccountService.getTransferFee(amount, destinationAccountId)
        ) {
            is Either.Success -> {
                // The server fee is narrowed with toInt() before it reaches callers.
                Either.Success(result.value.fee.toInt())
            }
            is Either.Failure -> result
        }

    suspend fun getTransferTypes(): Either<TransferTypes> =
        when (val result = walletAccountService.getTransferTypes(version = "v3")) {
            is Either.Success ->
                Either.Success(
                    TransferTypes(
                        own =
                            TransferTypeInfo(
                                result.value.own.title,
                                result.value.own.subtitle,
                                result.value.own.fee
                            ),
                        other =
                            TransferTypeInfo(
                                result.value.other.title,
                                result.value.other.subtitle,
                                result.value.other.fee
                            )
                    )
                )
            is Either.Failure -> result
        }

    suspend fun downloadDocument(
        file: File,
        startDate: Int?,
        endDate: Int?,
    ): Either<File> {
        // Only the throwable and dialog content of this error are reused below. The status code
        // always comes from the response.
        val defaultError = Either.Error(IOException(), 500, DialogContent.Error())
        return try {
            val response = walletAccountService.downloadDocument(startDate, endDate)
            // A successful response with no body is still a failure. For example, a 200 with an
            // empty body yields Failure carrying code 200.
            val body = if (response.isSuccessful) response.body() else null
            if (body != null) {
                Either.Success(body.saveToFile(file))
            } else {
                // Non-success responses keep the server's status code, such as 404, so callers can
                // tell them apart from the local 905 case.
                Either.Failure(
                    Either.Error(defaultError.throwable, response.code(), defaultError.dialogContent)
                )
            }
        } catch (e: Exception) {
            // 905 marks a local failure while fetching or saving the document
            Either.Failure(Either.Error(e, 905, DialogContent.Error(code = 905)))
        }
    }

    suspend fun provisionDigitalWallet(
        cardLinkToken: String,
        nonce: String,
        nonceSignature: String,
        certificates: String
    ): Either<IssuerTokenResponse> {
        val request =
            DigitalWalletProvisionRequest(
                cardLinkToken = cardLinkToken,
                nonce = nonce,
                nonceSignature = nonceSignature,
                certificates = certificates
            )
        // If pushTokenizeRequestData is missing, the call still succeeds and the response carries
        // a null payload.
        return when (val result = walletAccountService.provisionDigitalWallet(request)) {
            is Either.Success -> Either.Success(IssuerTokenResponse(result.value.pushTokenizeRequestData?.payload))
            is Either.Failure -> result
        }
    }

    /**
     * Each token response maps one-to-one to a DigitalWalletToken, with no filtering on isActive.
     */
    suspend fun getDigitalWalletTokens(cardId: String): Either<List<DigitalWalletToken>> =
        when (val result = walletAccountService.getDigitalWalletTokens(cardId = cardId)) {
            is Either.Success ->
                Either.Success(
                    result.value
                        .map { tokenResponse ->
                            DigitalWalletToken(
                                provider = tokenResponse.provider,
                                isActive = tokenResponse.isActive,
                                deviceName = tokenResponse.deviceName,
                                deviceType = tokenResponse.deviceType,
                                tokenLast4 = tokenResponse.tokenLast4,
                                tokenPanUniqueReference = tokenResponse.tokenPanUniqueReference
                            )
                        }
                )
            is Either.Failure -> result
        }

    suspend fun getActivityCards(
        email: String?,
        postalCode: String?,
    ): Either<List<ActivityCard>> =
        when (val result = walletAccountService.getActivityCards(email = email, postalCode = postalCode)) {
            is Either.Success ->
                Either.Success(
                    result.value.map { activityCardResponse ->
                        ActivityCard(
                            status = activityCardResponse.status,
                            cardAccountId = activityCardResponse.cardAccountId,
                            logicName = activityCardResponse.logicName,
                            action =
                                activityCardResponse.action?.let {
                                    // Action is built only when the response has one. Otherwise it
                                    // stays null.
                                    ActivityCard.Action(
                                        it.title,
                                        it.url
                                    )
                                },
                            cardLastFour = activityCardResponse.cardLastFour,
                            token =
                                activityCardResponse.metadata?.let { tokenResponse ->
                                    tokenResponse.token?.let { cardToken ->
                                        DigitalWalletToken(
                                            provider = cardToken.provider,
                                            isActive = cardToken.isActive,
                                            deviceName = cardToken.deviceName,
                                            deviceType = cardToken.deviceType,
                                            tokenLast4 = cardToken.tokenLast4,
                                            tokenPanUniqueReference = cardToken.tokenPanUniqueReference
                                        )
                                    }
                                },
                            tokenStatus =
                                activityCardResponse.metadata?.let { tokenResponse ->
                                    tokenResponse.tokenStatus
                                }
                        )
                    }
                )
            is Either.Failure -> result
        }

    /**
     * Only the four listed fields are copied from the response into LatestDirectDepositForm.
     */
    suspend fun getLatestDirectDepositForm(cardId: String): Either<LatestDirectDepositForm> =
        walletAccountService.getLatestDirectDepositForm(cardId).map {
            LatestDirectDepositForm(
                recipientAccountNumber = it.recipientAccountNumber,
                recipientRoutingNumber = it.recipientRoutingNumber,
                accountType = it.accountType,
                status = it.status
            )
        }

    suspend fun getShippingInfo(): Either<ShippingInfo> =
        walletAccountService.getShippingInfo().map {
            // Initial and reissue shipping share one shape. Each business-day range is copied
            // field by field from the response.
            ShippingInfo(
                initialShipping =
                    ShippingInfo.Initial(
                        cost = it.initial.isAvailable,
                        businessDaysTimeRange =
                            ShippingInfo.ShippingTimeBusinessDayRange(
                                minTime = it.initial.businessDaysTimeRange.minTime,
                                maxTime = it.initial.businessDaysTimeRange.maxTime
                            )
                    ),
                replacementShipping =
                    ShippingInfo.Reissue(
                        cost = it.reissue.isAvailable,
                        businessDaysTimeRange =
                            ShippingInfo.ShippingTimeBusinessDayRange(
                                minTime = it.reissue.businessDaysTimeRange.minTime,
                                maxTime = it.reissue.businessDaysTimeRange.maxTime
                            )
                    )
            )
        }

    /**
     * The returned String is the form id of the submitted direct deposit form.
     */
    suspend fun submitDirectDepositForm(
        recipientAccountNumber: Int?,
        recipientRoutingNumber: Int?,
        cardId: String,
        accountType: String
    ): Either<String> {
        // Account and routing numbers are passed as given, and null is allowed for either.
        val request =
            SubmitDirectDepositFormRequest(
                cardId = cardId,
                recipientAccountNumber = recipientAccountNumber,
                recipientRoutingNumber = recipientRoutingNumber,
                accountType = accountType
            )
        // On success, only the new form id is returned to the caller.
        return when (val result = walletAccountService.submitDirectDepositForm(request)) {
            is Either.Success -> Either.Success(result.value.formId)
            is Either.Failure -> result
        }
    }
}
