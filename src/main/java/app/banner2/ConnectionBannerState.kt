/*
 * Pairs a connection state with label, background and success-background colors; create only
 * forwards its four arguments to the constructor in the same order.
 */
package app.banner2


data class ConnectionBannerState(
	val connectionState:          ConnectionState,
	val labelColor:               Int,
	val backgroundColor:          Int,
	val successBackgroundColor:   Int
) {
	companion object {
		fun create(
			connectionState:   ConnectionState,
			labelColor:        Int,
			backgroundColor:   Int,
			successBackgroundColor: Int
		) = ConnectionBannerState(
			connectionState,
			labelColor,
			backgroundColor,
			successBackgroundColor
		)
	}
}
