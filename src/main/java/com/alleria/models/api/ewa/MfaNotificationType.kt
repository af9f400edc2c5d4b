package com.alleria.models.api.ewa

/** The MFA channel (SMS or e-mail) under the name the account screens import. */
typealias MfaNotificationType = mfa.MfaNotificationType
