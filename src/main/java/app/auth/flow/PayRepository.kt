/*
 * Turns the pay web service's responses into the app's own pay models and keeps the pay tab's
 * preferences. Each fetch calls one PayService endpoint. On success it copies the response fields
 * into a model type, filling defaults for missing values and mapping status strings to enums. On
 * failure the service's Either.Failure is returned unchanged, so callers see the same ApiError the
 * service produced. Preferences bypass the network and go straight through PayPreferencesStore.
 * Several methods are thin aliases or wrappers with fixed arguments, such as the hard-coded API
 * version and consent flag.
 */
package app.auth.flow

import com.alleria.models.api.ewa.EmployeeEarning
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.ewa.TimeTracking
import com.alleria.models.api.ewa.TransactionBalance
import com.alleria.models.api.ewa.TransactionDetailStatus
import app.model.ApiError
import app.preferences.pay.PayPreferencesStore
import com.alleria.models.api.pay.PayPreferences
import com.alleria.networking.impl.manager.pay.model.LorraNixRequest
import kotlinx.coroutines.flow.Flow
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PayoutRequest
import com.alleria.networking.impl.manager.pay.model.TimeTrackingRequest
import ewa.EwaTransactionStatus

/**
 * Has no fields beyond the two injected collaborators and caches nothing, so every call goes back
 * to the service or the store for fresh data.
 */
class PayRepository(
    private val payService: PayService,
    private val payPreferencesStore: PayPreferencesStore,
) {

    /** The pay tab's stored preferences (balance shown, guided tour), current value first. */
    val payPreferences: Flow<PayPreferences>
        get() = payPreferencesStore.preferences

    /** Stores the pay preferences [transform] makes of the current ones. */
    suspend fun updatePayPreferences(transform: (PayPreferences) -> PayPreferences) {
        // Hands the read-modify-write to the store's update, passing transform whatever current
        // value the store supplies and storing its result.
        payPreferencesStore.update { transform(it) }
    }

    /** The location's backup balances (EwaMainViewModel: only whether there are any is read). */
    suspend fun getBackupBalances(locationId: String): Either<List<android.os.Parcelable>, ApiError> =
        payService.getBackupBalances(locationId)

    /** The same as [getOrganizationSettings], under the name the support screens call. */
    suspend fun fetchOrganizationSettings(locationId: String): Either<OrganizationSettings, ApiError> =
        getOrganizationSettings(locationId)

    /** Pays back one advance ([transactionId]) of [userId] now (not a dry run). */
    suspend fun lorraNix(
        userId: String,
        transactionId: String,
        isWalletPayback: Boolean = false,
        isExternalCardPayback: Boolean = false,
    ): Either<Unit, ApiError> =
        payService.lorraNix(
            dryRun = false,
            isWalletPayback = isWalletPayback,
            isExternalCardPayback = isExternalCardPayback,
            requestBody = LorraNixRequest(userId = userId, transactionId = transactionId),
        )

    /**
     * Disconnects [userId] from earned-wage access (admin/unsubscribe); [pushError] is sent as the
     * dry-run flag and [pushAuthorizationRequest] as the force flag.
     */
    suspend fun fetchEwaDisconnect(
        userId: String,
        pushError: Boolean,
        pushAuthorizationRequest: Boolean,
    ): Either<Unit, ApiError> =
        payService.unsubscribeUser(userId = userId, dryRun = pushError, force = pushAuthorizationRequest)

    /** The location's pay (earned wages) settings, under the name the home coordinator calls. */
    suspend fun getPayDetails(locationId: String): Either<OrganizationSettings, ApiError> =
        getOrganizationSettings(locationId)

    /**
     * Keeps only the group's name and the icon URL nested inside its settings object; nothing else
     * from the response is carried into OrganizationGroup.
     */
    suspend fun getOrganizationGroup(locationId: String): Either<OrganizationGroup, ApiError> =
        when (val result = payService.getOrganizationGroup(locationId)) {
            is Either.Success -> result.value.run {
                Either.Success(
                    OrganizationGroup(
                        name = name,
                        iconUrl = settings.iconUrl,
                    )
                )
            }
            is Either.Failure -> result
        }

    /**
     * Copies the settings response field by field into OrganizationSettings. The only value
     * changed on the way is isCardOrderingRequired, where a null from the service becomes false,
     * so the model never holds null there. getPayDetails and fetchOrganizationSettings both route
     * through here, so a change to this mapping affects all three callers.
     */
    suspend fun getOrganizationSettings(locationId: String): Either<OrganizationSettings, ApiError> =
        when (val result = payService.getOrganizationSettings(locationId)) {
            is Either.Success -> result.value.run {
                Either.Success(
                    OrganizationSettings(
                        loginURL = loginURL,
                        portalName = portalName,
                        hasLogin = hasLogin,
                        requireFullDirectDeposit = requireFullDirectDeposit,
                        directDepositFormAutoEmail = directDepositFormAutoEmail,
                        isCardOrderingRequired = isCardOrderingRequired ?: false,
                        allowMinorAccounts = allowMinorAccounts,
                        onboardingIncludeDirectDepositSubmission = onboardingIncludeDirectDepositSubmission,
                        supportPhone = supportPhone,
                        supportHelpCenterUrl = supportHelpCenterUrl,
                        supportHoursOfOperation = supportHoursOfOperation,
                        showCashFlow = showCashFlow,
                        preconfiguredDD = preconfiguredDD,
                        coBrandLogoUrl = coBrandLogoUrl,
                        periodEarningsForEarnedWages = periodEarningsForEarnedWages,
                        supportChatEnabled = supportChatEnabled,
                        instantPay1099AdvanceOrg = instantPay1099AdvanceOrg,
                        remittanceFileAutoConfirmationEnabled = remittanceFileAutoConfirmationEnabled,
                        isPaycardEnabled = isPaycardEnabled,
                        paycardVersion = paycardVersion,
                    )
                )
            }
            is Either.Failure -> result
        }

    /**
     * Maps the daily and period caps one to one, with no checks or conversions, so each limit
     * arrives exactly as the service sent it.
     */
    suspend fun getPayoutLimits(locationId: String): Either<PayoutLimits, ApiError> =
        when (val result = payService.getPayoutLimits(locationId)) {
            is Either.Success -> result.value.run {
                Either.Success(
                    PayoutLimits(
                        dailyLimit = dailyLimit,
                        periodLimit = periodLimit,
                    )
                )
            }
            is Either.Failure -> result
        }

    /**
     * The start and end dates are passed through as the given strings; nothing here parses or
     * validates them. An empty response list gives a successful empty earnings list, not a
     * failure.
     */
    suspend fun getPeriodEarnings(locationId: String, startDate: String, endDate: String):
            Either<List<EmployeeEarning>, ApiError> =
        when (val result = payService.getPeriodEarnings(locationId, startDate, endDate)) {
            is Either.Success -> Either.Success(result.value.map { response ->
                EmployeeEarning(
                    dateEarned = response.dateEarned,
                    amount = response.amount,
                )
            })
            is Either.Failure -> result
        }

    /**
     * Always asks the service for version "v5" of the response. The balance requirements and every
     * setup requirement's items are copied into new ArrayLists in the order the server returned
     * them.
     */
    suspend fun getQualifications(locationId: String):
            Either<QualificationsInfo, ApiError> =
        when (val result = payService.getQualifications(locationId, version = "v5")) {
            is Either.Success -> result.value.run {
                Either.Success(
                    QualificationsInfo(
                        balanceInfo = with(balance) {
                            // The pay days and payroll deadlines come from the optional info
                            // block. When info is null, all four are null while the balance
                            // requirements are still filled in.
                            QualificationsInfo.BalanceInfo(
                                requirements = ArrayList(requirements.map { requirement ->
                                        QualificationsInfo.BalanceInfo.BalanceRequirement(
                                            detailedMessage = requirement.detailedMessage,
                                            message = requirement.message,
                                            name = requirement.name,
                                            value = requirement.value,
                                            verified = requirement.verified,
                                        )
                                    }),
                                nextPayDay = info?.nextPayDay,
                                prevPayDay = info?.prevPayDay,
                                prevPayrollDeadline = info?.prevPayrollDeadline,
                                nextPayrollDeadline = info?.nextPayrollDeadline,
                            )
                        },
                        setupRequirements = ArrayList(setup.requirements.map { requirement ->
                            QualificationsInfo.SetupRequirement(
                                name = requirement.name,
                                items = ArrayList(requirement.items.map { item ->
                                    QualificationsInfo.SetupRequirement.Item(
                                        detailedMessage = item.detailedMessage,
                                        message = item.message,
                                        name = item.name,
                                        value = item.value,
                                        verified = item.verified,
                                    )
                                })
                            )
                        })
                    )
                )
            }
            is Either.Failure -> result
        }

    /**
     * Reads hours through the POST time_tracking endpoint, sending user and location in the
     * request body. A null timeTracking list in the response becomes an empty list, so a success
     * never carries null. For example, a response without entries gives Success(emptyList()).
     */
    suspend fun getTimeTracking(userId: String, locationId: String): Either<List<TimeTracking>, ApiError> =
        when (val result = payService.submitTimeTracking(
            TimeTrackingRequest(
                userId = userId,
                locationId = locationId,
            )
        )) {
            is Either.Success -> Either.Success(result.value.timeTracking?.map { tracking ->
                TimeTracking(
                    date = tracking.date,
                    hours = tracking.hours,
                )
            }.orEmpty())
            is Either.Failure -> result
        }

    /**
     * Passes amountOwed and amountDue straight through with no arithmetic or defaults.
     */
    suspend fun getTransactionBalance(locationId: String): Either<TransactionBalance, ApiError> =
        when (val result = payService.getTransactionBalance(locationId)) {
            is Either.Success -> result.value.run {
                Either.Success(
                    TransactionBalance(
                        amountOwed = amountOwed,
                        amountDue = amountDue,
                    )
                )
            }
            is Either.Failure -> result
        }

    /**
     * Requests version "v5" of the history and maps each transaction in the order received.
     */
    suspend fun getTransactionHistory():
            Either<List<EwaTransaction>, ApiError> =
        when (val result = payService.getTransactionHistory(version = "v5")) {
            is Either.Success -> Either.Success(result.value.transactions.map { transaction ->
                val paybackAmount = transaction.outstandingAmount.takeIf { it > 0 } ?: transaction.amount
                // paybackAmount is the outstanding amount when that is above zero, and the full
                // amount otherwise. For example, 25 outstanding on an advance of 100 gives 25,
                // while 0 outstanding gives 100. hasOutstandingAmount uses the same > 0 test, so
                // the two always agree. Status strings must match exactly: only the five listed
                // values become an EwaTransactionStatus, and any other value leaves status null.
                // Detail types fall back the other way: anything outside the four known strings is
                // shown as ERROR.
                EwaTransaction(
                    paybackAmount = paybackAmount,
                    amount = transaction.amount,
                    hasOutstandingAmount = transaction.outstandingAmount > 0,
                    payoutDate = transaction.payoutDate,
                    dueDate = transaction.dueDate,
                    tip = transaction.tip,
                    fee = transaction.fee,
                    transferId = transaction.transferId,
                    message = transaction.message,
                    status = when (transaction.status) {
                        "pb start" -> EwaTransactionStatus.PAYBACK_IN_PROGRESS
                        "po fail" -> EwaTransactionStatus.PAYOUT_FAIL
                        "po cancel" -> EwaTransactionStatus.PAYOUT_CANCEL
                        "rf complete" -> EwaTransactionStatus.REFUND_COMPLETE
                        "bonus complete" -> EwaTransactionStatus.REFERRAL_BONUS_COMPLETE
                        else -> null
                    },
                    details = ArrayList(transaction.details.map { detail ->
                        EwaTransaction.Detail(
                            message = detail.message,
                            type = when (detail.type) {
                                "pending" -> TransactionDetailStatus.PENDING
                                "not_started" -> TransactionDetailStatus.NOT_STARTED
                                "success" -> TransactionDetailStatus.SUCCESS
                                "warning" -> TransactionDetailStatus.WARNING
                                else -> TransactionDetailStatus.ERROR
                            },
                            date = detail.date,
                        )
                    })
                )
            })
            is Either.Failure -> result
        }

    /**
     * Sends the amount as its decimal string, so 250 becomes "250". It always sets user_consented
     * to true, so the caller passes no consent choice of its own. Only a response status of
     * exactly "po pending" yields PENDING; every other status, including unknown ones, is reported
     * as COMPLETE.
     */
    suspend fun requestPayout(
        amount: Int,
        locationId: String,
        signatureImageBase64: String,
    ): Either<PayoutStatus, ApiError> =
        when (val result = payService.requestPayout(
            requestBody = PayoutRequest(
                amount = amount.toString(),
                locationId = locationId,
                signatureImageBase64 = signatureImageBase64,
            ),
            userConsented = true,
        )) {
            is Either.Success -> Either.Success(when (result.value.status) {
                "po pending" -> PayoutStatus.PENDING
                else -> PayoutStatus.COMPLETE
            })
            is Either.Failure -> result
        }
}
