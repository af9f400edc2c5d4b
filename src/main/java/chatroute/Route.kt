package chatroute

/** Where the support chat sends the user ([RouteType.SUPPORT]: the support screen). */
data class Route(val type: RouteType)

enum class RouteType { SUPPORT }
