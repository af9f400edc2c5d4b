package deeplink

/** The wallet-account claim deep link (V2 or V3), under the name these files use. */
typealias WeltaFenInfo = com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
