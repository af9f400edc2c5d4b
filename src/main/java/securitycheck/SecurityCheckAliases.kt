package securitycheck

/** The security check screen's output under the name these files use. */
typealias SecurityCheckOutput = com.alleria.securitycheck.api.SecurityCheckOutput

/** The security check's third-button action under the name these files use. */
typealias SecurityCheckChallenge = com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
