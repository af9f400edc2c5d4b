package security

/** The security check navigator under the name the wallet coordinators import. */
typealias SecurityCheckNavigator = securitycheck.SecurityCheckNavigator
