package com.alleria.models.api.sso

/** The SSO validation action under the name the parcel creators and the wire model use. */
typealias SsoValidationAction = SsoValidation.SsoLoginAction
