/*
 * Turns calls to the wallet account API into app-level results such as cards, accounts,
 * transactions, transfer options, activity cards and direct deposit forms. Most methods build a
 * request object, call the injected WalletAccountApi, and map a success payload into an app model.
 * A failure comes back as the same ApiError result. The class keeps no state of its own beyond the
 * service and the Moshi instance, and only getTransactions uses Moshi, to parse each transaction's
 * raw tag text. The private toDigitalWalletToken mapper is shared by the token list and the
 * activity card list, so both describe tokens the same way.
 */
package app.pipeline

import account.model.BusinessStructure
import account.model.CardType
import account.model.LatestDirectDepositForm
import account.model.LifecycleStatus
import com.alleria.androidextensions.api.util.DialogContent
import app.model.ApiError
import app.model.UnknownError
import app.util.saveToFile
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
import com.alleria.networking.impl.manager.wallet.account.model.AchTransferRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateInstantCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.DebitTransferRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionResponse
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletTokenResponse
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormRequest
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.account.model.WeltaFenV2Request
import com.alleria.networking.impl.manager.wallet.account.model.WeltaFenV3Request
import com.alleria.networking.impl.manager.wallet.account.model.TransactionResponse
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest
import com.alleria.networking.impl.manager.wallet.model.toCard
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.io.File
import java.io.IOException
import java.util.Locale
import app.suspend.WalletAccountRepository as WalletAccountCalls

/**
 * Implements the suspend repository interface imported as WalletAccountCalls; the methods without
 * override are extra entry points on this class only.
 */
class WalletAccountRepository(
    private val walletAccountService: WalletAccountApi,
    private val moshi: Moshi,
) : WalletAccountCalls {

    /**
     * Calls the service's activateCard for this id and turns its payload into a Card with toCard;
     * a failure result is returned untouched.
     */
    suspend fun getCard(cardId: String): Either<Card, ApiError> =
        when (val result = walletAccountService.activateCard(cardId)) {
            is Either.Success -> Either.Success(result.value.toCard())
            is Either.Failure -> result
        }

    /**
     * Opens a card account from an address, the accepted terms and the card options; birthdate,
     * cardType and businessStructure may be null and are sent as given.
     */
    suspend fun createCardAccount(
        address: Address,
        terms: List<Term>,
        createPhysicalCard: Boolean,
        hasExistingAccount: Boolean,
        birthdate: String?,
        cardType: CardType?,
        businessStructure: BusinessStructure?
    ): Either<CardAccount, ApiError> {
        // A null state or zip becomes an empty string, while line1, line2 and city are copied as
        // they are.
        val updateAddressCodeRequest =
            UpdateAddressCodeRequest(
                addressLine1 = address.line1,
                addressLine2 = address.line2,
                city = address.city,
                state = address.state.orEmpty(),
                zip = address.zip.orEmpty()
            )

        // Each accepted Term becomes a name and version pair in the same order, so an empty terms
        // list sends an empty list.
        val request = CreateCardAccountRequest(
            address = updateAddressCodeRequest,
            createPhysicalCard = createPhysicalCard,
            hasExistingAccount = hasExistingAccount,
            terms = terms.map { TermRequest(it.name, it.version) },
            birthdate = birthdate,
            accountType = cardType,
            businessType = businessStructure
        )
        // Pinned to endpoint version "7"; the account payload is converted with toCardAccount only
        // on success.
        return when (val result = walletAccountService.createCardAccount(request, version = "7")) {
            is Either.Success -> Either.Success(result.value.toCardAccount())
            is Either.Failure -> result
        }
    }

    /**
     * Instant variant of account opening: it carries logicId and instantId, and unlike
     * createCardAccount it sends no physical card, existing account or birthdate fields.
     */
    suspend fun createInstantCardAccount(
        address: Address,
        logicId: String,
        terms: List<Term>,
        instantId: String,
        cardType: CardType,
        businessStructure: BusinessStructure
    ): Either<CardAccount, ApiError> {
        // Same address mapping as createCardAccount, so a missing state or zip is sent as an empty
        // string.
        val updateAddressCodeRequest =
            UpdateAddressCodeRequest(
                addressLine1 = address.line1,
                addressLine2 = address.line2,
                city = address.city,
                state = address.state.orEmpty(),
                zip = address.zip.orEmpty()
            )

        // cardType and businessStructure are non-null here, so this request always names both.
        val request = CreateInstantCardAccountRequest(
            address = updateAddressCodeRequest,
            logicId = logicId,
            terms = terms.map { TermRequest(it.name, it.version) },
            instantId = instantId,
            cardType = cardType,
            businessStructure = businessStructure
        )
        // Also pinned to version "7", and mapped with toCardAccount like the regular account call.
        return when (val result = walletAccountService.createInstantCardAccount(request = request, version = "7")) {
            is Either.Success -> Either.Success(result.value.toCardAccount())
            is Either.Failure -> result
        }
    }

    /**
     * Reads the current account from version "3" of the account endpoint and maps it with
     * toCardAccount.
     */
    override suspend fun fetchWalletAccount(): Either<CardAccount, ApiError> =
        when (val result = walletAccountService.getAccount(version = "3")) {
            is Either.Success -> Either.Success(result.value.toCardAccount())
            is Either.Failure -> result
        }

    /**
     * Fetches one page of transactions: offset goes to startIndex, limit to count and status to
     * state. Each response item becomes exactly one Transaction, in the order received. The
     * suppression covers the catch below, which discards the parse exception.
     */
    @Suppress("SwallowedException")
    override suspend fun getTransactions(
        limit: Int,
        offset: Int,
        status: String
    ): Either<List<Transaction>, ApiError> =
        when (val result = walletAccountService.getTransactions(startIndex = offset, count = limit, state = status)) {
            is Either.Success ->
                Either.Success(
                    result.value
                        .map { transaction ->
                            // Unknown transaction types are read as null instead of failing the parse
                            val tagData =
                                transaction.rawTags?.let { name ->
                                    try {
                                        // Builds a Moshi instance per tagged transaction whose
                                        // TransactionType adapter maps unknown names to null. The
                                        // adapter is lenient and reads the raw tag text after the
                                        // whole text, keys included, is upper-cased with
                                        // Locale.ROOT.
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
                                        // is still returned, its tag type is null and the DISB
                                        // check is false; the international fee flag can still
                                        // come from the fee token.
                                        null
                                    }
                                }
                            // Drives two values below: a foreign-currency flag and an optional
                            // CurrencyConversion.
                            val conversion = transaction.currencyConversion
                            // Arguments are positional, so their order must match the Transaction
                            // constructor. The DISB flag needs the parsed tag src to equal "DISB"
                            // exactly. The foreign flag is true unless the rate is 0.0 or 1.0:
                            // rate 0.92 gives true, 1.0 gives false, no conversion gives false.
                            // The international ATM flag holds when either the tag src or the fee
                            // token matches. A CurrencyConversion is built only for a non-empty
                            // currency code, with the rate and the toInt of the fee each
                            // defaulting to 0.
                            Transaction(
                                transaction.amountAsCents,
                                transaction.description,
                                transaction.formattedType,
                                transaction.type,
                                transaction.id,
                                transaction.pending,
                                transaction.timestamp,
                                transaction.postedTimestamp,
                                transaction.rawTags,
                                transaction.cardLastFour,
                                tagData?.type,
                                transaction.merchantResponse?.let { merchantRequest ->
                                    Merchant(
                                        name = merchantRequest.name,
                                        address1 = merchantRequest.addressResponse?.address1,
                                        city = merchantRequest.addressResponse?.city,
                                        state = merchantRequest.addressResponse?.state,
                                        zip = merchantRequest.addressResponse?.zip,
                                        country = merchantRequest.addressResponse?.country,
                                    )
                                },
                                null,
                                transaction.tokenRequesterName,
                                tagData?.src == "DISB",
                                conversion?.let { it.rate != 0.0 && it.rate != 1.0 } ?: false,
                                tagData?.src == "ATM_FEE_INTERNATIONAL" ||
                                    transaction.fee?.token == "brch_per_trx_prct_fee_intl",
                                conversion?.let { currency ->
                                    currency.currencyCode
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.let { code ->
                                            CurrencyConversion(
                                                conversionRate = currency.rate ?: 0.0,
                                                originalAmount = currency.fee?.toInt() ?: 0,
                                                currencyCode = code,
                                            )
                                        }
                                }
                            )
                        }
                )
            is Either.Failure -> result
        }

    /**
     * The fee is looked up for this amount and location, and no local calculation is done.
     */
    override suspend fun getTransferFee(
        amount: Int,
        locationId: String
    ): Either<Int, ApiError> =
        when (
            val result =
                walletAccountService.getTransferFee(amount, locationId)
        ) {
            is Either.Success -> {
                // Only the fee field of the response is kept; nothing else in it reaches the
                // caller.
                Either.Success(result.value.fee)
            }
            is Either.Failure -> result
        }

    /**
     * Uses the version string "v3", unlike the bare numbers the other calls pass. Each of the bank
     * and card transfer infos copies limit, limitReason and speed one to one.
     */
    override suspend fun getTransferTypes(): Either<TransferTypes, ApiError> =
        when (val result = walletAccountService.getTransferTypes(version = "v3")) {
            is Either.Success ->
                Either.Success(
                    TransferTypes(
                        disburseBankTransferInfo =
                            TransferTypeInfo(
                                result.value.disburseBankTransferInfo.limit,
                                result.value.disburseBankTransferInfo.limitReason,
                                result.value.disburseBankTransferInfo.speed
                            ),
                        disburseCardTransferInfo =
                            TransferTypeInfo(
                                result.value.disburseCardTransferInfo.limit,
                                result.value.disburseCardTransferInfo.limitReason,
                                result.value.disburseCardTransferInfo.speed
                            )
                    )
                )
            is Either.Failure -> result
        }

    /**
     * The direct deposit (ACH) form as a PDF for a share of each pay: [percent] of it or a fixed
     * [amount] in cents (one of them null), saved to [file].
     */
    override suspend fun downloadAchForm(
        file: File,
        percent: Int?,
        amount: Int?,
    ): Either<File, ApiError> {
        // Only the IOException and dialog content of this error are reused below; its 500 is
        // replaced by the real HTTP status.
        val defaultError = UnknownError(IOException(), 500, DialogContent.Error())
        return try {
            // The caller picks the split: percent and amount are passed as given.
            val response = walletAccountService.getAchForm(percent, amount)
            // A non-2xx response is treated like a missing body, so it never reaches saveToFile.
            val body = if (response.isSuccessful) response.body() else null
            // Whatever saveToFile returns becomes the success value.
            if (body != null) {
                Either.Success(body.saveToFile(file))
            } else {
                // Closing the error body releases the underlying HTTP connection when no body is
                // read.
                response.errorBody()?.close()
                // For example, a 404 response gives an UnknownError with code 404, the generic
                // IOException and the default error dialog.
                Either.Failure(
                    UnknownError(defaultError.error, response.code(), defaultError.dialogContent)
                )
            }
        } catch (e: Exception) {
            // 905 marks a local failure while fetching or saving the document
            Either.Failure(UnknownError(e, 905, DialogContent.Error(code = 905)))
        }
    }

    /**
     * Asks the issuer to provision the card into the Google Pay wallet; if pushTokenizeRequestData
     * is missing, the call still succeeds and the response carries a null payload.
     */
    override suspend fun issuerTokenize(
        cardId: String,
        deviceId: String,
        appVersion: String,
        walletId: String,
    ): Either<DigitalWalletProvisionResponse, ApiError> {
        // cardId is sent as the card token and walletId as the wallet account id.
        val request =
            DigitalWalletProvisionRequest(
                cardToken = cardId,
                deviceId = deviceId,
                provisioningAppVersion = appVersion,
                walletAccountId = walletId,
            )
        // Returned as is, with no mapping, so callers receive the raw provision response type.
        return walletAccountService.requestGooglePayProvision(request)
    }

    /**
     * Each token response maps one-to-one to a DigitalWalletToken; then the tokens of other
     * devices and TERMINATED ones are left out. The deviceId match is case-sensitive and a null
     * token deviceId never matches.
     */
    override suspend fun fetchDigitalWalletTokens(
        accountId: String,
        deviceId: String,
    ): Either<List<DigitalWalletToken>, ApiError> =
        when (val result = walletAccountService.getDigitalWalletTokens(cardId = accountId)) {
            is Either.Success ->
                Either.Success(
                    result.value
                        .map { tokenResponse -> tokenResponse.toDigitalWalletToken() }
                        .filter { token ->
                            token.state != LifecycleStatus.TERMINATED && token.deviceId == deviceId
                        }
                )
            is Either.Failure -> result
        }

    /**
     * The wallet screen's activity cards for this device at the location. A card whose action has
     * no known action type is dropped; UPDATE_PLAID_LINK cards are kept only with a connection id.
     */
    override suspend fun fetchActivityCards(
        accountId: String,
        lastCardId: String?,
    ): Either<List<ActivityCard>, ApiError> =
        when (val result = walletAccountService.getActivityCards(deviceId = accountId, locationId = lastCardId.orEmpty())) {
            is Either.Success ->
                Either.Success(
                    result.value.map { activityCardResponse ->
                        ActivityCard(
                            rawKey = activityCardResponse.rawKey,
                            primaryText = activityCardResponse.primaryText,
                            secondaryText = activityCardResponse.secondaryText,
                            action =
                                activityCardResponse.action?.let {
                                    // Only rawKey and text are passed; the filters below read
                                    // actionType from the resulting Action.
                                    ActivityCard.Action(
                                        it.rawKey,
                                        it.text
                                    )
                                },
                            imageUrl = activityCardResponse.imageUrl,
                            digitalWalletToken =
                                activityCardResponse.metaData?.digitalWalletToken?.toDigitalWalletToken(),
                            plaidConnectionId = activityCardResponse.metaData?.plaidConnectionId,
                        )
                    }.filter {
                        // Keeps cards that have no action or whose action has a non-null
                        // actionType; a card without an action survives this step.
                        it.action == null || it.action.actionType != null
                    }.filterNot {
                        // Runs after the actionType filter, so the only cards it can still drop
                        // are UPDATE_PLAID_LINK ones whose metaData had no connection id.
                        it.action?.actionType == com.alleria.models.api.wallet.ActionType.UPDATE_PLAID_LINK &&
                            it.plaidConnectionId == null
                    }
                )
            is Either.Failure -> result
        }

    /**
     * Either.map converts only a success value; the four fields are copied without change.
     */
    override suspend fun getLatestDirectDepositForm(locationId: String): Either<LatestDirectDepositForm, ApiError> =
        walletAccountService.getLatestDirectDepositForm(locationId).map {
            // depositAmount and depositPercent are copied as they come from the service.
            LatestDirectDepositForm(
                emailSentTo = it.emailSentTo,
                timeCreated = it.timeCreated,
                depositAmount = it.depositAmount,
                depositPercent = it.depositPercent
            )
        }

    /** The latest direct deposit form, under the name the employer selection screen uses. */
    override suspend fun getLatestDirectDepositAccount(locationId: String): Either<LatestDirectDepositForm, ApiError> =
        getLatestDirectDepositForm(locationId)

    /**
     * Reads shipping times and copies the expedited flag and the start and end business-day range
     * for both the initial card and a reissue.
     */
    override suspend fun getShippingInfo(): Either<ShippingInfo, ApiError> =
        walletAccountService.getShippingTimeInfo().map {
            // initial and reissue are read without null checks, so the response must contain both
            // blocks with their ranges.
            ShippingInfo(
                initial =
                    ShippingInfo.Initial(
                        expedited = it.initial.expedited,
                        shippingTimeBusinessDayRange =
                            ShippingInfo.ShippingTimeBusinessDayRange(
                                end = it.initial.shippingTimeBusinessDayRange.end,
                                start = it.initial.shippingTimeBusinessDayRange.start
                            )
                    ),
                reissue =
                    ShippingInfo.Reissue(
                        expedited = it.reissue.expedited,
                        shippingTimeBusinessDayRange =
                            ShippingInfo.ShippingTimeBusinessDayRange(
                                end = it.reissue.shippingTimeBusinessDayRange.end,
                                start = it.reissue.shippingTimeBusinessDayRange.start
                            )
                    )
            )
        }

    /**
     * The returned String is the payroll email the submitted direct deposit form went to.
     */
    override suspend fun submitDirectDepositForm(
        depositPercent: Int?,
        depositAmount: Int?,
        locationId: String?,
        emailOverride: String?
    ): Either<String?, ApiError> {
        // Percent and amount are passed as given, and null is allowed for either.
        val request =
            SubmitDirectDepositFormRequest(
                locationId = locationId,
                depositPercent = depositPercent,
                depositAmount = depositAmount,
                payrollEmail = emailOverride
            )
        // On success, only the payroll email is returned to the caller.
        return when (val result = walletAccountService.submitDirectDepositForm(request)) {
            is Either.Success -> Either.Success(result.value.payrollEmail)
            is Either.Failure -> result
        }
    }

    /** Stores the user's signature for the direct deposit form. */
    override suspend fun updateSignature(request: UpdateSignatureRequest): Either<Unit, ApiError> =
        walletAccountService.updateSignature(request)

    /**
     * Wraps the account reference token and the SSN last four in a WeltaFenV2Request for the
     * service's kyc call.
     */
    override suspend fun weltaFenV2(accountReferenceToken: String, ssnLastFour: String): Either<Unit, ApiError> =
        walletAccountService.kyc(WeltaFenV2Request(accountReferenceToken, ssnLastFour))

    /**
     * Wraps the kyc reference id and the SSN last four in a WeltaFenV3Request for the service's
     * linkKyc call.
     */
    override suspend fun weltaFenV3(kycReferenceId: String, ssnLastFour: String): Either<Unit, ApiError> =
        walletAccountService.linkKyc(WeltaFenV3Request(kycReferenceId, ssnLastFour))

    /**
     * The returned card payload is converted with toCard on success.
     */
    override suspend fun reissueCard(cardId: String): Either<Card, ApiError> =
        walletAccountService.reissueCard(cardId).map { it.toCard() }

    /**
     * Goes through the service's terminateAndCreateNew call and maps the new card payload with
     * toCard.
     */
    override suspend fun reorderCard(cardId: String): Either<Card, ApiError> =
        walletAccountService.terminateAndCreateNew(cardId).map { it.toCard() }

    /**
     * Delegates to the service's getCards call and returns its Unit result unchanged.
     */
    override suspend fun submitOrder(): Either<Unit, ApiError> = walletAccountService.getCards()

    /**
     * Uses the service's freezeCard call for this card id.
     */
    override suspend fun lockCard(cardId: String): Either<Unit, ApiError> = walletAccountService.freezeCard(cardId)

    /**
     * Uses the service's unfreezeCard call, the counterpart of lockCard.
     */
    override suspend fun unlockCard(cardId: String): Either<Unit, ApiError> = walletAccountService.unfreezeCard(cardId)

    /**
     * Sends [amountInCents] to the bank connection [connectionId] (ACH); the server answers within
     * 60 seconds.
     */
    override suspend fun disburseAch(amountInCents: Int, currencyCode: String, connectionId: Long): Either<Unit, ApiError> =
        walletAccountService.disburseBankTransfer(AchTransferRequest(amountInCents, currencyCode, connectionId), version = "3")

    /** Sends [amountInCents] to the external debit card [cardId] (instant transfer). */
    override suspend fun disburseCard(amountInCents: Int, currencyCode: String, cardId: String?): Either<Unit, ApiError> =
        walletAccountService.disburseCard(DebitTransferRequest(amountInCents, currencyCode, cardId), version = "3")

    /**
     * Copies every field one to one except cardState, which becomes state;
     * fetchDigitalWalletTokens filters on this state and the copied deviceId.
     */
    private fun DigitalWalletTokenResponse.toDigitalWalletToken() =
        DigitalWalletToken(
            token = token,
            cardToken = cardToken,
            state = cardState,
            fulfillmentStatus = fulfillmentStatus,
            deviceId = deviceId,
            tokenReferenceId = tokenReferenceId,
        )
}
