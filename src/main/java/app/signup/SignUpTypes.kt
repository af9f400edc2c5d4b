package app.signup

/** The sign-up coordinator's navigation effects, under the name these files use. */
typealias NavigationEvent = OnboardingNavigation

/** The sign-up coordinator's actions (steps handed to its view model), under the name these files use. */
typealias ConversationScreenCoordinator = SignUpAction
