package app.onboarding.deeplink

/** Onboarding deep link action "phone_mismatch": the account exists under another phone number. */
data object PhoneMismatch

/** Onboarding deep link action "not_on_roster": the user is not on their employer's roster. */
data object NotOnRoster
