/*
 * Declares the Retrofit endpoints for the wallet account: card provisioning, account creation,
 * card activation, freezing, KYC, transactions, transfers and direct deposit forms. Each suspend
 * function makes one HTTP call, resolved against the Retrofit base URL. Every call except
 * getAchForm returns an Either holding a response model or an ApiError. getAchForm is the only one
 * that returns the raw Response<ResponseBody>. Four calls carry a sixty-second ResponseTimeout
 * annotation: linkKyc, kyc, disburseCard and disburseBankTransfer.
 */
package app.pipeline

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.account.model.AchTransferRequest
import com.alleria.networking.impl.manager.wallet.account.model.ActivityCardResponse
import com.alleria.networking.impl.manager.wallet.account.model.WeltaFenV2Request
import com.alleria.networking.impl.manager.wallet.account.model.WeltaFenV3Request
import com.alleria.networking.impl.manager.wallet.account.model.CreateCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateInstantCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.DebitTransferRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionResponse
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletTokenResponse
import com.alleria.networking.impl.manager.wallet.account.model.LatestDirectDepositFormResponse
import com.alleria.networking.impl.manager.wallet.account.model.ShippingInfoResponse
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormRequest
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransactionResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransferFeeResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransferTypesResponse
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest
import com.alleria.networking.impl.manager.wallet.model.CardAccountResponse
import com.alleria.networking.impl.models.CardResponse

import app.model.ApiError

import com.alleria.networking.impl.response.model.Timeout as ResponseTimeout

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import java.util.concurrent.TimeUnit

interface WalletAccountApi {

  @POST("account/digitalwalletprovisionrequests/googlepay")
  suspend fun requestGooglePayProvision(
      @Body request: DigitalWalletProvisionRequest
  ): Either<DigitalWalletProvisionResponse, ApiError>

  /**
   * Sends a POST with no body, and a success carries only Unit, so callers learn nothing but
   * success or an ApiError.
   */
  @POST("account/cards")
  suspend fun getCards(): Either<Unit, ApiError>

  /**
   * The version goes out as a query parameter, for example account?version=2.
   */
  @GET("account")
  suspend fun getAccount(
      @Query("version") version: String
  ): Either<CardAccountResponse, ApiError>

  /**
   * Shares the account/creation path with createInstantCardAccount; only the type of the request
   * body differs.
   */
  @POST("account/creation")
  suspend fun createCardAccount(
      @Body createCardAccountRequest: CreateCardAccountRequest,
      @Query("version") version: String,
  ): Either<CardAccountResponse, ApiError>

  @POST("account/creation")
  suspend fun createInstantCardAccount(
      @Body request: CreateInstantCardAccountRequest,
      @Query("version") version: String
  ): Either<CardAccountResponse, ApiError>

  @POST("account/cards/activate/{barcode}")
  suspend fun activateCard(
      @Path("barcode") barcode: String
  ): Either<CardResponse, ApiError>

  /**
   * The path already fixes version=4, and Retrofit appends the two query values after it, giving
   * account/activity_cards?version=4&device_id=...&location_id=....
   */
  @GET("account/activity_cards?version=4")
  suspend fun getActivityCards(
      @Query("device_id") deviceId: String,
      @Query("location_id") locationId: String,
  ): Either<List<ActivityCardResponse>, ApiError>

  @POST("account/cards/{cardId}/reissue")
  suspend fun reissueCard(
      @Path("cardId") cardId: String,
  ): Either<CardResponse, ApiError>

  @POST("account/cards/{cardId}/terminate_and_create_new")
  suspend fun terminateAndCreateNew(
      @Path("cardId") cardId: String,
  ): Either<CardResponse, ApiError>

  @POST("account/cards/{card_id}/freeze")
  suspend fun freezeCard(
      @Path("card_id") cardId: String,
  ): Either<Unit, ApiError>

  @POST("account/cards/{card_id}/unfreeze")
  suspend fun unfreezeCard(
      @Path("card_id") cardId: String,
  ): Either<Unit, ApiError>

  /**
   * Allowed sixty seconds through ResponseTimeout, like kyc below; the two differ in their request
   * body types.
   */
  @POST("account/reservation/link_kyc")
  @ResponseTimeout(value = 60L, unit = TimeUnit.SECONDS)
  suspend fun linkKyc(
      @Body request: WeltaFenV3Request,
  ): Either<Unit, ApiError>

  @POST("account/reservation/kyc")
  @ResponseTimeout(value = 60L, unit = TimeUnit.SECONDS)
  suspend fun kyc(
      @Body request: WeltaFenV2Request,
  ): Either<Unit, ApiError>

  /**
   * All three values go into the query, for example start_index=20&count=20 for the third block of
   * twenty entries.
   */
  @GET("account/transactions")
  suspend fun getTransactions(
      @Query("start_index") startIndex: Int,
      @Query("count") count: Int,
      @Query("state") state: String,
  ): Either<List<TransactionResponse>, ApiError>

  /**
   * Uses PUT, so the signature is sent as a whole, and a success carries only Unit.
   */
  @PUT("account/signature")
  suspend fun updateSignature(
      @Body updateSigRequest: UpdateSignatureRequest,
  ): Either<Unit, ApiError>

  @GET("account/cards/{cardId}/digital_wallet_tokens")
  suspend fun getDigitalWalletTokens(
      @Path("cardId") cardId: String,
  ): Either<List<DigitalWalletTokenResponse>, ApiError>

  @GET("account/transfers/types")
  suspend fun getTransferTypes(
      @Query("version") version: String,
  ): Either<TransferTypesResponse, ApiError>

  @POST("account/ach/submit_form")
  suspend fun submitDirectDepositForm(
      @Body submitDirectDepositFormRequest: SubmitDirectDepositFormRequest,
  ): Either<SubmitDirectDepositFormResponse, ApiError>

  /**
   * The amount is sent in cents, so 12.50 is passed as 1250.
   */
  @GET("account/transfers/card/disburse/calculate")
  suspend fun getTransferFee(
      @Query("amount") amountInCents: Int,
      @Query("location_id") locationId: String,
  ): Either<TransferFeeResponse, ApiError>

  @GET("account/cards/shipping_time_info")
  suspend fun getShippingTimeInfo(): Either<ShippingInfoResponse, ApiError>

  /**
   * The order of the two annotations does not matter, and this call also waits up to sixty
   * seconds.
   */
  @ResponseTimeout(value = 60L, unit = TimeUnit.SECONDS)
  @POST("account/transfers/card/disburse")
  suspend fun disburseCard(
      @Body debitTransferRequest: DebitTransferRequest,
      @Query("version") version: String
  ): Either<Unit, ApiError>

  @ResponseTimeout(value = 60L, unit = TimeUnit.SECONDS)
  @POST("account/transfers/bank/disburse")
  suspend fun disburseBankTransfer(
      @Body debitTransferRequest: AchTransferRequest,
      @Query("version") version: String
  ): Either<Unit, ApiError>

  @GET("account/ach/form")
  suspend fun getAchForm(
      @Query("deposit_percent") percent: Int?,
      @Query("deposit_amount") amount: Int?,
  ): Response<ResponseBody>

  /**
   * Fetches the newest direct deposit form for one location, selected by location_id.
   */
  @GET("account/ach/form/latest")
  suspend fun getLatestDirectDepositForm(
      @Query("location_id") locationId: String,
  ): Either<LatestDirectDepositFormResponse, ApiError>

}
