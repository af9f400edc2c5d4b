package navigation

/**
 * What a coordinator shows as its next fragment screen, under the name the navigation lambdas cast
 * their argument to: the DestinationState that navigateToFragment fills (fragmentClass, input,
 * animationType, addToBackStack, clearBackStack).
 */
typealias FragmentNavigationBuilder = app.navigation.fragments.DestinationState
