/*
 * Shows the maintenance alert for the input's end time and reports every exit the same way: close,
 * the bottom button and system back each send one Finish output carrying the input's alert id,
 * under ACTIVE_MAINTENANCE_KEY.
 */
package com.alleria.home.impl.maintenance

import androidx.compose.runtime.Composable
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput
import com.alleria.navigation.api.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import maintenance.MaintenanceAlert

@AndroidEntryPoint(BaseFragment::class)
class ActiveMaintenanceFragment : Hilt_ActiveMaintenanceFragment<ActiveMaintenanceFragmentInput, ActiveMaintenanceFragmentOutput.Finish>(
    ACTIVE_MAINTENANCE_KEY
) {
    companion object {
        /**
         * The result key passed to the base class; a listener must register this exact string to
         * receive Finish.
         */
        const val ACTIVE_MAINTENANCE_KEY = "active_maintenance_key"
    }
    @Composable
    override fun ScreenContent() {
        // Dismiss (the close button) and contact-us (the bottom button) both send the same Finish
        // output with the alert id.
        MaintenanceAlert(
            input.maintenanceTimeEnd,
            onCloseClicked = {
                sendOutput(ActiveMaintenanceFragmentOutput.Finish(input.maintenanceAlertId))
            },
            onButtonClicked = {
                sendOutput(ActiveMaintenanceFragmentOutput.Finish(input.maintenanceAlertId))
            }
        )
    }

    /**
     * Back sends the same Finish output as the two buttons, so every way out carries the alert id.
     */
    override fun onSystemBackClick() {
        sendOutput(ActiveMaintenanceFragmentOutput.Finish(input.maintenanceAlertId))
    }
}
