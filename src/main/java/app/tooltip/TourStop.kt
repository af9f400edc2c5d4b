/*
 * Pairs one tour stop's data with highlight data that may be null.
 */
package app.tooltip

data class TourStop(
    val stopData: StopData,
    val highlightData: HighlightData?
)
