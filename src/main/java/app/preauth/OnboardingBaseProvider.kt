package app.preauth

/** The onboarding navigator (it starts onboarding) under the name these files use. */
typealias OnboardingBaseProvider = com.alleria.onboarding.base.api.OnboardingBaseNavigator
