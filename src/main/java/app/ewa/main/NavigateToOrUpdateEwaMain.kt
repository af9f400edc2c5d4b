/*
 * A CoordinatorEvent holding the QualificationsInfo used to open or update EwaMain.
 */
package app.ewa.main

import com.alleria.models.api.ewa.QualificationsInfo

internal data class NavigateToOrUpdateEwaMain(
    val qualifications: QualificationsInfo
) : CoordinatorEvent
