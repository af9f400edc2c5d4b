package app.preauth

import app.sso.SsoManager

/**
 * Only holds the SSO manager; it declares no operations of its own.
 */
class SsoRepository(
    private val ssoManager: SsoManager
)
