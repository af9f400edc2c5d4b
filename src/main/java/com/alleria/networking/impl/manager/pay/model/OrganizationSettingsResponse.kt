/*
 * Holds an organization's settings as decoded from JSON by Moshi, with each property bound to a
 * snake_case key through @Json. Most flags default to false when their key is absent. showCashFlow
 * defaults to true and paycardVersion to PaycardVersion.V1. The three support strings have no
 * default, so the adapter sets them to null when their keys are missing. isCardOrderingRequired
 * stays nullable, so an absent or null key can be told apart from an explicit false.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.ewa.PaycardVersion

/**
 * generateAdapter pairs this class with OrganizationSettingsResponseJsonAdapter, so any property,
 * key, type or default changed here has to be matched in that adapter's key list, mask bits and
 * constructor signature.
 */
@JsonClass(generateAdapter = true)
data class OrganizationSettingsResponse(

    @Json(name = "direct_deposit_login_url") val loginURL: String? = null,

    @Json(name = "direct_deposit_portal_name") val portalName: String? = null,

    @Json(name = "has_direct_deposit_login") val hasLogin: Boolean = false,

    @Json(name = "require_full_direct_deposit") val requireFullDirectDeposit: Boolean = false,

    @Json(name = "direct_deposit_form_auto_email") val directDepositFormAutoEmail: Boolean = false,

    @Json(name = "require_physical_card_ordering") val isCardOrderingRequired: Boolean? = null,

    @Json(name = "allow_minor_accounts") val allowMinorAccounts: Boolean = false,

    @Json(name = "onboarding_include_ddsubmission") val onboardingIncludeDirectDepositSubmission: Boolean = false,

    @Json(name = "support_phone") val supportPhone: String?,

    @Json(name = "support_help_center_url") val supportHelpCenterUrl: String?,

    @Json(name = "support_hours_of_operation") val supportHoursOfOperation: String?,

    @Json(name = "enable_wallet_cash_flow_feature") val showCashFlow: Boolean = true,

    @Json(name = "direct_deposit_preconfigured") val preconfiguredDD: Boolean = false,

    @Json(name = "co_brand_logo_url")
    val coBrandLogoUrl: String? = null,

    @Json(name = "period_earnings_for_earned_wages") val periodEarningsForEarnedWages: Boolean = false,
    @Json(name = "support_chat_enabled") val supportChatEnabled: Boolean = false,

    @Json(name = "instant_pay_1099_advance_org") val instantPay1099AdvanceOrg: Boolean = false,

    @Json(name = "enabled_remittance_file_auto_confirmation") val remittanceFileAutoConfirmationEnabled: Boolean = false,

    @Json(name = "enable_paycard") val isPaycardEnabled: Boolean = false,

    @Json(name = "paycard_version")
    val paycardVersion: PaycardVersion = PaycardVersion.V1,
)
