package app.plaid

import com.alleria.models.api.plaid.PlaidInstitution
import notification.MfaNotificationType

/**
 * Carries the linked session, institution, chosen accounts and optional MFA token together.
 */
internal data class PlaidCreateConnectionObject(
    val linkSessionId: String,
    val plaidPublicToken: String,
    val institution: PlaidInstitution,
    val accounts: ArrayList<PlaidLinkedAccount>,
    val mfaToken: String?,
    val notificationType: MfaNotificationType
)
