package app.signupnavigation

/** The sign-up starter, under the name the dependency graph binds it by. */
typealias SignUpNavigator = signup.SignUpNavigator
