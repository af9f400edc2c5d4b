/*
 * Collects the link session, public token, institution and accounts needed to create a connection,
 * plus MFA details in which the token may be null.
 */
package app.plaid

import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import mfa.MfaNotificationType

internal data class PlaidCreateConnectionObject(
    val linkSessionId: String,
    val plaidPublicToken: String,
    val institution: PlaidInstitution,
    val accounts: List<PlaidAccount>,
    val mfaToken: String?,
    val notificationType: MfaNotificationType
)
