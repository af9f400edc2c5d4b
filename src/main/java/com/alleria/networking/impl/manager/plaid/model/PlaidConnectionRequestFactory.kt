/*
 * Builds a PlaidConnectionRequest from the values of a successful Plaid Link session. The link
 * session id, institution and accounts go inside the on-success metadata request. The public
 * token, MFA token and notification type go at the top level. The class is abstract and holds only
 * a companion, so create is called on the class name.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import mfa.MfaNotificationType

abstract class PlaidConnectionRequestFactory {
    companion object {

        /**
         * mfaToken may be null and is passed through unchanged; every value is copied as given,
         * with no checks.
         */
        fun create(
            linkSessionId: String,
            publicToken: String,
            institution: PlaidInstitution,
            accounts: List<PlaidAccount>,
            mfaToken: String?,
            notificationType: MfaNotificationType,
        ): PlaidConnectionRequest {

            // Fields are copied one to one, with the institution's institutionId kept. An
            // empty account list yields an empty accounts list.
            return PlaidConnectionRequest(
                plaidPublicToken = publicToken,
                plaidOnSuccessMetadata = PlaidConnectionRequest.PlaidOnSuccessMetadataRequest(
                    linkSessionId = linkSessionId,
                    institution = PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest(
                        name = institution.name,
                        institutionId = institution.institutionId,
                    ),
                    accounts = accounts.map {
                        // Account order is kept.
                        PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest(
                            id = it.id,
                            name = it.name,
                            type = it.type,
                            subtype = it.subtype,
                            mask = it.mask,
                            verificationStatus = it.verificationStatus,
                        )
                    },
                ),
                mfaToken = mfaToken,
                notificationType = notificationType,
            )
        }
    }
}
