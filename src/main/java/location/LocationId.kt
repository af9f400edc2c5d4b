/*
 * Wraps a string value as a parcelable location identifier usable as screen input.
 */
package location

import app.coordinator.ScreenInput as DetailType
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationId (val value: String) : DetailType, LocationIdentifier
