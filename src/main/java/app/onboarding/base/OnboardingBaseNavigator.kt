package app.onboarding.base

/** The onboarding navigator under the name these files use. */
typealias OnboardingBaseNavigator = com.alleria.onboarding.base.api.OnboardingBaseNavigator
