package result

/** Done on the result screen (NavigationAction kind 24). */
data object ResultDone

/** Retry on the result screen (NavigationAction kind 25). */
data object ResultRetry
