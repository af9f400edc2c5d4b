package maintenance

import android.app.Activity
import android.content.Intent
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity
import java.time.ZonedDateTime

/** Opens the active-maintenance screen over the given activity. */
class ActiveMaintenanceCoordinatorNavigator {

    /** The screen shows the maintenance [maintenanceId] and when it is expected to end. */
    fun launchActive(activity: Activity, maintenanceEnd: ZonedDateTime, maintenanceId: String) {
        val intent = Intent(activity, ActiveMaintenanceCoordinatorActivity::class.java)
            .putExtra("input_key", ActiveMaintenanceCoordinatorInput(maintenanceEnd, maintenanceId))
        activity.startActivity(intent)
    }
}
