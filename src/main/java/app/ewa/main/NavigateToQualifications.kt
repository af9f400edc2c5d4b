/*
 * A CoordinatorEvent holding a QualificationsInput and a flag for adding the screen to the back
 * stack.
 */
package app.ewa.main

import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput

internal data class NavigateToQualifications(
    val qualificationsInput: QualificationsInput,
    val addToBackstack: Boolean
) : CoordinatorEvent
