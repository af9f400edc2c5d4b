/*
 * Action carrying the MileRo selection result, which is null when nothing was returned.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.onboarding.locations.api.milero.MileRoCoordinatorOutput

data class HandleMileRoOutput(val output: MileRoCoordinatorOutput?) : WorkplacesAction
