/*
 * Predicate that accepts a scheduled maintenance only when one of its components equals one fixed
 * identifier.
 */
package app.account

import com.alleria.models.api.status.ScheduledMaintenance

object ScheduledMaintenanceFilter : Function1<ScheduledMaintenance, Boolean> {
    override fun invoke(maintenance: ScheduledMaintenance): Boolean = maintenance.components.any { component ->
        component == "51gl3lcsh05l"
    }
}
