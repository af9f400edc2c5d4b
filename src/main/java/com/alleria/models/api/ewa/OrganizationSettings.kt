/*
 * Organization-wide feature flags, login details and support contact fields, read from JSON by
 * Moshi's generated adapter and passed as a Parcel. paycardMode folds isPaycardEnabled and
 * paycardVersion into a single mode, and cardAccountDetailsEnabled is derived from that mode.
 * writeToParcel fixes a field order that OrganizationSettingsCreator must follow. equals and
 * hashCode compare every constructor field, so the derived properties follow from them.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.parcelables.OrganizationSettingsCreator

/**
 * The constructor defaults fill in any omitted arguments. Every Boolean defaults to false except
 * showCashFlow, which defaults to true, every String defaults to null, and paycardVersion defaults
 * to V1.
 */
@JsonClass(generateAdapter = true)
class OrganizationSettings(
    val loginURL: String? = null,
    val portalName: String? = null,
    val hasLogin: Boolean = false,
    val requireFullDirectDeposit: Boolean = false,
    val directDepositFormAutoEmail: Boolean = false,
    val isCardOrderingRequired: Boolean = false,
    val allowMinorAccounts: Boolean = false,
    val onboardingIncludeDirectDepositSubmission: Boolean = false,
    val supportPhone: String? = null,
    val supportHelpCenterUrl: String? = null,
    val supportHoursOfOperation: String? = null,
    val showCashFlow: Boolean = true,
    val preconfiguredDD: Boolean = false,
    val coBrandLogoUrl: String? = null,
    val periodEarningsForEarnedWages: Boolean = false,
    val supportChatEnabled: Boolean = false,
    val notFound: Boolean = false,
    val instantPay1099AdvanceOrg: Boolean = false,
    val remittanceFileAutoConfirmationEnabled: Boolean = false,
    val isPaycardEnabled: Boolean = false,
    val paycardVersion: PaycardVersion = PaycardVersion.V1,
) : Parcelable {

    /**
     * The version counts only when the paycard is enabled: enabled with V2 gives V2, while
     * disabled with V2 gives OFF. Because this when is used as an expression without an else
     * branch, adding a PaycardVersion value stops compilation until that value is mapped here.
     */
    val paycardMode: PaycardMode
        get() = if (isPaycardEnabled) {
            when (paycardVersion) {
                PaycardVersion.V1 -> PaycardMode.V1
                PaycardVersion.V2 -> PaycardMode.V2
            }
        } else {
            PaycardMode.OFF
        }

    /** The card account details screen (account and routing numbers) belongs to the paycard. */
    val cardAccountDetailsEnabled: Boolean
        get() = paycardMode != PaycardMode.OFF

    /**
     * This write order is the parcel layout. Inserting, removing or reordering a field shifts
     * everything after it, so the creator must change the same way. Booleans go out as 1 or 0, and
     * nullable strings are written directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loginURL)
        dest.writeString(portalName)
        dest.writeInt(if (hasLogin) 1 else 0)
        dest.writeInt(if (requireFullDirectDeposit) 1 else 0)
        dest.writeInt(if (directDepositFormAutoEmail) 1 else 0)
        dest.writeInt(if (isCardOrderingRequired) 1 else 0)
        dest.writeInt(if (allowMinorAccounts) 1 else 0)
        dest.writeInt(if (onboardingIncludeDirectDepositSubmission) 1 else 0)
        dest.writeString(supportPhone)
        dest.writeString(supportHelpCenterUrl)
        dest.writeString(supportHoursOfOperation)
        dest.writeInt(if (showCashFlow) 1 else 0)
        dest.writeInt(if (preconfiguredDD) 1 else 0)
        dest.writeString(coBrandLogoUrl)
        dest.writeInt(if (periodEarningsForEarnedWages) 1 else 0)
        dest.writeInt(if (supportChatEnabled) 1 else 0)
        dest.writeInt(if (notFound) 1 else 0)
        dest.writeInt(if (instantPay1099AdvanceOrg) 1 else 0)
        dest.writeInt(if (remittanceFileAutoConfirmationEnabled) 1 else 0)
        dest.writeInt(if (isPaycardEnabled) 1 else 0)
        // paycardVersion writes its own data last through its own writeToParcel, so the reader has
        // to decode it after the isPaycardEnabled int.
        paycardVersion.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Each stored field is compared in turn, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganizationSettings) return false

        if (loginURL != other.loginURL) return false
        if (portalName != other.portalName) return false
        if (hasLogin != other.hasLogin) return false
        if (requireFullDirectDeposit != other.requireFullDirectDeposit) return false
        if (directDepositFormAutoEmail != other.directDepositFormAutoEmail) return false
        if (isCardOrderingRequired != other.isCardOrderingRequired) return false
        if (allowMinorAccounts != other.allowMinorAccounts) return false
        if (onboardingIncludeDirectDepositSubmission != other.onboardingIncludeDirectDepositSubmission) return false
        if (supportPhone != other.supportPhone) return false
        if (supportHelpCenterUrl != other.supportHelpCenterUrl) return false
        if (supportHoursOfOperation != other.supportHoursOfOperation) return false
        if (showCashFlow != other.showCashFlow) return false
        if (preconfiguredDD != other.preconfiguredDD) return false
        if (coBrandLogoUrl != other.coBrandLogoUrl) return false
        if (periodEarningsForEarnedWages != other.periodEarningsForEarnedWages) return false
        if (supportChatEnabled != other.supportChatEnabled) return false
        if (notFound != other.notFound) return false
        if (instantPay1099AdvanceOrg != other.instantPay1099AdvanceOrg) return false
        if (remittanceFileAutoConfirmationEnabled != other.remittanceFileAutoConfirmationEnabled) {
            return false
        }
        if (isPaycardEnabled != other.isPaycardEnabled) return false
        if (paycardVersion != other.paycardVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String returns 0 for null, the same result as the ?: 0
        // form used for the support fields below.
        var result = loginURL.hashCode()
        result = 31 * result + portalName.hashCode()
        result = 31 * result + hasLogin.hashCode()
        result = 31 * result + requireFullDirectDeposit.hashCode()
        result = 31 * result + directDepositFormAutoEmail.hashCode()
        result = 31 * result + isCardOrderingRequired.hashCode()
        result = 31 * result + allowMinorAccounts.hashCode()
        result = 31 * result + onboardingIncludeDirectDepositSubmission.hashCode()
        result = 31 * result + (supportPhone?.hashCode() ?: 0)
        result = 31 * result + (supportHelpCenterUrl?.hashCode() ?: 0)
        result = 31 * result + (supportHoursOfOperation?.hashCode() ?: 0)
        result = 31 * result + showCashFlow.hashCode()
        result = 31 * result + preconfiguredDD.hashCode()
        result = 31 * result + (coBrandLogoUrl?.hashCode() ?: 0)
        result = 31 * result + periodEarningsForEarnedWages.hashCode()
        result = 31 * result + supportChatEnabled.hashCode()
        result = 31 * result + notFound.hashCode()
        result = 31 * result + instantPay1099AdvanceOrg.hashCode()
        result = 31 * result + remittanceFileAutoConfirmationEnabled.hashCode()
        result = 31 * result + isPaycardEnabled.hashCode()
        // Each field is folded in as 31 times the running result plus its hash, so changing the
        // field order changes the hash values.
        result = 31 * result + paycardVersion.hashCode()
        return result
    }

    /**
     * Lists only the stored fields. paycardMode and cardAccountDetailsEnabled do not appear
     * because they are computed from isPaycardEnabled and paycardVersion.
     */
    override fun toString(): String = "OrganizationSettings(loginURL=$loginURL, " +
        "portalName=$portalName, " +
        "hasLogin=$hasLogin, " +
        "requireFullDirectDeposit=$requireFullDirectDeposit, " +
        "directDepositFormAutoEmail=$directDepositFormAutoEmail, " +
        "isCardOrderingRequired=$isCardOrderingRequired, " +
        "allowMinorAccounts=$allowMinorAccounts, " +
        "onboardingIncludeDirectDepositSubmission=$onboardingIncludeDirectDepositSubmission, " +
        "supportPhone=$supportPhone, " +
        "supportHelpCenterUrl=$supportHelpCenterUrl, " +
        "supportHoursOfOperation=$supportHoursOfOperation, " +
        "showCashFlow=$showCashFlow, " +
        "preconfiguredDD=$preconfiguredDD, " +
        "coBrandLogoUrl=$coBrandLogoUrl, " +
        "periodEarningsForEarnedWages=$periodEarningsForEarnedWages, " +
        "supportChatEnabled=$supportChatEnabled, " +
        "notFound=$notFound, " +
        "instantPay1099AdvanceOrg=$instantPay1099AdvanceOrg, " +
        "remittanceFileAutoConfirmationEnabled=$remittanceFileAutoConfirmationEnabled, " +
        "isPaycardEnabled=$isPaycardEnabled, " +
        "paycardVersion=$paycardVersion)"

    companion object {
        /**
         * Android finds the creator through this static CREATOR field. The cast only changes the
         * declared type of OrganizationSettingsCreator.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationSettings> = OrganizationSettingsCreator as Parcelable.Creator<OrganizationSettings>
    }
}
