/*
 * A CoordinatorEvent holding a feature title resource id and a location name.
 */
package app.ewa.main

internal data class NavigateToEmployerVerificationRequired(
    val featureTitleRes: Int,

    val locationName: String
) : CoordinatorEvent
